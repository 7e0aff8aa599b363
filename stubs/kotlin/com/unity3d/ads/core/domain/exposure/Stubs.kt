/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.domain.exposure

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

/**
 * Each function ignores all of its arguments and returns a new anonymous ExposedFunction with no
 * members of its own, so calling the same factory twice gives two distinct, empty objects.
 */
fun clearStorage(): ExposedFunction = object : ExposedFunction {}

fun deleteStorage(): ExposedFunction = object : ExposedFunction {}

fun download(cacheFile0: CacheFile, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun getAdContext(getAndroidAdPlayerContext0: GetAndroidAdPlayerContext, adData1: AdData, impressionConfig2: ImpressionConfig, adDataRefreshToken3: AdDataRefreshToken, isOMActivated4: IsOMActivated, adObject5: AdObject): ExposedFunction = object : ExposedFunction {}

fun getAllowedPii(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun getConnectionType(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun getDeviceMaxVolume(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun getDeviceVolume(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun getPrivacy(sessionRepository0: SessionRepository): ExposedFunction = object : ExposedFunction {}

fun getPrivacyFsm(sessionRepository0: SessionRepository): ExposedFunction = object : ExposedFunction {}

fun getScreenWidth(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun getSessionToken(sessionRepository0: SessionRepository): ExposedFunction = object : ExposedFunction {}

fun getStorage(): ExposedFunction = object : ExposedFunction {}

fun incrementBannerImpressionCount(sessionRepository0: SessionRepository): ExposedFunction = object : ExposedFunction {}

fun isFileCached(getIsFileCache0: GetIsFileCache): ExposedFunction = object : ExposedFunction {}

fun markCampaignStateShown(campaignRepository0: CampaignRepository, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun omFinishSession(omFinishSession0: OmFinishSession, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun omGetData(getOmData0: GetOmData): ExposedFunction = object : ExposedFunction {}

fun omImpression(omImpressionOccurred0: OmImpressionOccurred, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun omStartSession(androidOmStartSession0: AndroidOmStartSession, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun openUrl(handleOpenUrl0: HandleOpenUrl): ExposedFunction = object : ExposedFunction {}

fun readStorage(): ExposedFunction = object : ExposedFunction {}

fun refreshAdData(refresh0: Refresh, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun sendDiagnosticEvent(sendDiagnosticEvent0: SendDiagnosticEvent, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun sendOperativeEvent(getOperativeEventApi0: GetOperativeEventApi, adObject1: AdObject): ExposedFunction = object : ExposedFunction {}

fun sendPrivacyUpdateRequest(sendPrivacyUpdateRequest0: SendPrivacyUpdateRequest): ExposedFunction = object : ExposedFunction {}

fun setAllowedPii(deviceInfoRepository0: DeviceInfoRepository): ExposedFunction = object : ExposedFunction {}

fun setPrivacy(sessionRepository0: SessionRepository): ExposedFunction = object : ExposedFunction {}

fun setPrivacyFsm(context0: Context): ExposedFunction = object : ExposedFunction {}

fun setStorage(): ExposedFunction = object : ExposedFunction {}

fun updateTrackingToken(adObject0: AdObject): ExposedFunction = object : ExposedFunction {}

fun writeStorage(): ExposedFunction = object : ExposedFunction {}
