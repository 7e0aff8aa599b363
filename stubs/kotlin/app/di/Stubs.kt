/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package app.di

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.misc.JsonStorage
import kotlinx.coroutines.CoroutineScope

class AdContextExposedFunction(gson: Context, privacyFsmStateManager: Context) : ExposedFunction

class AdViewerBannerCountExposedFunction(sessionRepository: SessionRepository, gatewayClient: GatewayClient, requestPolicy: GetOperativeEventRequestPolicy, initializeBoldSDK: InitializeBoldSDK, scope: CoroutineScope, privacyFsmStateManager: Context) : ExposedFunction

class AdViewerDiagnosticEventExposedFunction(sendDiagnosticEvent: SendDiagnosticEvent, scope: CoroutineScope, privacyFsmStateManager: Context) : ExposedFunction

class AllowedPiiExposedFunction(json: Context, privacyFsmStateManager: Context, privacyDeviceInfoRepository: Context, scope: CoroutineScope, getHeaderBiddingToken: GetHeaderBiddingToken, boldSDK: InitializeBoldSDK) : ExposedFunction

class AndroidDeviceMaxVolumeExposedFunction(getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK) : ExposedFunction

class AndroidDeviceScreenHeightExposedFunction(getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK, privacyFsmStateManager: Context, screenHeight: Context) : ExposedFunction

class AndroidDeviceVolumeExposedFunction(boldSDK: InitializeBoldSDK, deviceVolume: VolumeChangeContentObserver, getInitializationState: GetInitializationState) : ExposedFunction

class AndroidOmFinishSessionExposedFunction(omFinishSession: OmFinishSession, privacyFsmStateManager: Context, sdkDispatchers: ISDKDispatchers) : ExposedFunction

class AndroidOmImpressionExposedFunction(omImpressionOccurred: OmImpressionOccurred, privacyFsmStateManager: Context, sdkDispatchers: ISDKDispatchers) : ExposedFunction

class AndroidOmStartSessionExposedFunction(omStartSession: Context, privacyFsmStateManager: Context, sdkDispatchers: ISDKDispatchers) : ExposedFunction

class ClearStorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class CommonOMGetDataExposedFunction(getOmData: GetOmData) : ExposedFunction

class ConnectionTypeExposedFunction(getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK, getDeviceConnectionType: DeviceInfoRepository) : ExposedFunction

class DeleteStorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class DownloadExposedFunction(cacheFile: CacheFile, gson: Context, scope: CoroutineScope, privacyFsmStateManager: Context) : ExposedFunction

class GMAAdViewerExposedFunction(scope: CoroutineScope, privacyFsmStateManager: Context, sdkPropertiesManager: SDKPropertiesManager, dispatchers: ISDKDispatchers) : ExposedFunction

class IsFileCacheExposedFunction(gson: Context, getIsFileCache: GetIsFileCache, getInitializationState: GetInitializationState, privacyFsmStateManager: Context, boldSDK: InitializeBoldSDK) : ExposedFunction

class OpenUrlExposedFunction(handleOpenUrl: HandleOpenUrl, initializeStateComplete: InitializeStateComplete, getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK) : ExposedFunction

class PrivacyExposedFunction(json: Context, devConsent: Context, legacyConsent: Context, privacyFsmStateManager: Context) : ExposedFunction

class PrivacyFsmExposedFunction(json: Context, privacyFsmStateManager: Context) : ExposedFunction

class ReadStorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class RefreshAdDataExposedFunction(getRequestPolicy: GetAdRequestPolicy, webViewBridge: Context, privacyFsmStateManager: Context, loadWebviewUseCase: Context, getRefreshedAdViewer: Context, adPlayer: Context, scope: CoroutineScope) : ExposedFunction

class RequestPrivacyExposedFunction(json: Context, sendPrivacyUpdateRequest: SendPrivacyUpdateRequest, privacyFsmStateManager: Context, adPlayer: Context, initializeStateComplete: InitializeStateComplete, scope: CoroutineScope) : ExposedFunction

class ScreenWidthExposedFunction(getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK, screenWidth: Context) : ExposedFunction

class SendOperativeEventExposedFunction(getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK, json: Context, gatewayClient: GatewayClient, scope: CoroutineScope, operativeEventRepository: OperativeEventRepository, operativeEventDataSource: Context, getOperativeEventRequestPolicy: GetOperativeEventRequestPolicy, handleGatewayEventResponse: HandleGatewayEventResponse, dispatchers: ISDKDispatchers) : ExposedFunction

class SessionTokenExposedFunction(json: Context, getLimitedSessionToken: GetLimitedSessionToken, sessionRepository: SessionRepository, privacyFsmStateManager: Context) : ExposedFunction

class SetAllowedPiiExposedFunction(json: Context, developerConsentRepository: DeveloperConsentRepository, getPrivacyUpdateRequest: GetPrivacyUpdateRequest, legacyUserConsentRepository: LegacyUserConsentRepository, sdkDispatchers: ISDKDispatchers) : ExposedFunction

class SetPrivacyExposedFunction(json: Context, scope: CoroutineScope, privacyFsmStateManager: Context, devConsent: Context, legacyConsent: Context) : ExposedFunction

class SetPrivacyFsmExposedFunction(gson: Context, privacyFsmStateManager: Context, initializeStateComplete: InitializeStateComplete) : ExposedFunction

class SetStorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, scope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class StorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class StorageKeysExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction

class TrackingTokenExposedFunction(json: Context, diagnosticEventRepository: DiagnosticEventRepository, getHeaderBiddingToken: GetHeaderBiddingToken, sessionRepository: SessionRepository, initWorker: Context) : ExposedFunction

class WriteStorageExposedFunction(json: Context, privacyFsmStateManager: Context, jsonStorage: JsonStorage, diagnosticEventRequest: GetDiagnosticEventRequest, sessionRepository: SessionRepository, diagnosticEventRepository: DiagnosticEventRepository, ioScope: CoroutineScope, dispatchers: ISDKDispatchers) : ExposedFunction
