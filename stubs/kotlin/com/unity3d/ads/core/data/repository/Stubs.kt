/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import l3.z1_2

interface AdRepository

interface CacheRepository

interface CampaignRepository

interface DeveloperConsentRepository

interface DeviceInfoRepository

interface DiagnosticEventRepository

interface LegacyUserConsentRepository

interface MediationRepository

interface OpenMeasurementRepository

interface SessionRepository

interface TransactionEventRepository

class AndroidAdRepository : AdRepository {
    constructor()
    constructor(context: Context, iSDKDispatchers: ISDKDispatchers, context2: Context, context3: Context, context4: Context, context5: Context, context6: Context, context7: Context)
}

class AndroidCacheRepository : CacheRepository {
    constructor(context: Context, context2: Context, context3: Context)
    constructor(coroutineDispatcher: CoroutineDispatcher, androidLocalCacheDataSource: AndroidLocalCacheDataSource, androidRemoteCacheDataSource: AndroidRemoteCacheDataSource, context: Context)
}

class AndroidCampaignRepository : CampaignRepository {
    constructor(getSharedDataTimestamps: GetSharedDataTimestamps)
    constructor(context: Context, context2: Context)
}

class AndroidDeveloperConsentRepository : DeveloperConsentRepository {
    constructor(context: Context, context2: Context)
    constructor(developerConsentDataSource: DeveloperConsentDataSource)
}

class AndroidDeviceInfoRepository : DeviceInfoRepository {
    constructor(staticDeviceInfoDataSource: StaticDeviceInfoDataSource, dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource, privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource)
    constructor(clientProperties: Context, idfiRepository: Context, privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource, dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource, staticDeviceInfoDataSource: StaticDeviceInfoDataSource, connectivityMonitor: Context)
}

class AndroidDiagnosticEventRepository : DiagnosticEventRepository {
    constructor()
    constructor(context: Context, list: List<Context>, context2: Context)
}

class AndroidLegacyUserConsentRepository(legacyUserConsentDataSource: LegacyUserConsentDataSource) : LegacyUserConsentRepository

class AndroidMediationRepository : MediationRepository {
    constructor(mediationDataSource: MediationDataSource)
    constructor(context: Context, context2: Context)
}

class AndroidOpenMeasurementRepository : OpenMeasurementRepository {
    constructor(context: Context, context2: Context, context3: Context)
    constructor(coroutineDispatcher: CoroutineDispatcher, omidManager: OmidManager)
}

class AndroidSessionRepository : SessionRepository {
    constructor(byteStringDataSource: ByteStringDataSource, byteStringDataSource2: ByteStringDataSource, byteStringDataSource3: ByteStringDataSource, byteStringDataSource4: ByteStringDataSource, z1_2: l3.z1_2, coroutineDispatcher: CoroutineDispatcher)
    constructor()
}

class AndroidTransactionEventRepository : TransactionEventRepository {
    constructor()
    constructor(operativeEventStorage: Context, sessionRepository: SessionRepository, sdkPropertiesManager: SDKPropertiesManager, getTransactionRequest: GetTransactionRequest, getTransactionEventApi: Context, getCommonTransactionData: Context, openMeasurementRepository: OpenMeasurementRepository)
}

class OperativeEventRepository()
