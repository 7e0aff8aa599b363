/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.domain

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface AwaitInitialization

interface BoldExperimentHandler

interface CacheFile

interface ClearCache

interface ExecuteAdViewerRequest

interface GetAdDataRefreshRequest

interface GetAdObject

interface GetAdPlayerConfigRequest

interface GetAdRequest

interface GetAsyncHeaderBiddingToken

interface GetByteStringId

interface GetClientInfo

interface GetHeaderBiddingToken

interface GetInitializationCompletedRequest

interface GetInitializationRequest

interface GetInitializationState

interface GetIsFileCache

interface GetLimitedSessionToken

interface GetOpenGLRendererInfo

interface GetRequestPolicy

interface GetSharedDataTimestamps

interface GetUniversalRequestForPayLoad

interface GetUniversalRequestSharedData

interface GetWebViewBridgeUseCase

interface GetWebViewContainerUseCase

interface HandleGatewayAdResponse

interface HandleGatewayInitializationResponse

interface HandleGatewayUniversalResponse

interface HandleOpenUrl

interface InitializeBoldSDK

interface Load

interface Refresh

interface SendDiagnosticEvent

interface SendWebViewClientErrorDiagnostics

interface SetInitializationState

interface Show

interface TriggerInitializationCompletedRequest

class AndroidBoldExperimentHandler : BoldExperimentHandler {
    constructor(byteStringDataSource: ByteStringDataSource, coroutineDispatcher: CoroutineDispatcher)
    constructor()
}

class AndroidExecuteAdViewerRequest : ExecuteAdViewerRequest {
    constructor(coroutineDispatcher: CoroutineDispatcher, httpClient: HttpClient)
    constructor()
}

class AndroidGenerateByteStringId() : GetByteStringId

class AndroidGetWebViewContainerUseCase : GetWebViewContainerUseCase {
    constructor(context: Context, androidWebViewClient: AndroidWebViewClient, sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics, coroutineDispatcher: CoroutineDispatcher, coroutineDispatcher2: CoroutineDispatcher)
    constructor(context: Context, context2: Context, iSDKDispatchers: ISDKDispatchers, coroutineScope: CoroutineScope, getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader, getAdAssetLoader: GetAdAssetLoader)
}

class AndroidHandleOpenUrl : HandleOpenUrl {
    constructor(context: Context, coroutineScope: CoroutineScope, context2: Context, context3: Context)
    constructor(context: Context)
}

class AndroidLoad : Load {
    constructor(dispatchers: ISDKDispatchers, sendDiagnosticEventUseCase: SendDiagnosticEvent, gatewayClient: GatewayClient, loadUseCase: LegacyLoadUseCase, boldSDK: InitializeBoldSDK, requestSharedModels: Context, adsOperativeEventStorage: Context, sessionRepository: SessionRepository, heartbeatStop: Context, privacyFsmStateManager: Context, initialized: GetInitializationState, initializationCompletedRequest: GetInitializationCompletedRequest, webViewContainerResubmit: AndroidGetWebViewContainerUseCase, persistentCacheRepository: Context, jsonStorage: JsonStorage, scope: CoroutineScope, placementValidator: Context)
    constructor(coroutineDispatcher: CoroutineDispatcher, getAdRequest: GetAdRequest, getAdPlayerConfigRequest: GetAdPlayerConfigRequest, getRequestPolicy: GetRequestPolicy, handleGatewayAdResponse: HandleGatewayAdResponse, sessionRepository: SessionRepository, gatewayClient: GatewayClient, adRepository: AdRepository)
}

class AndroidRefresh : Refresh {
    constructor(coroutineDispatcher: CoroutineDispatcher, getAdDataRefreshRequest: GetAdDataRefreshRequest, getRequestPolicy: GetRequestPolicy, gatewayClient: GatewayClient)
    constructor(measurementService: MeasurementsService, getAdDataRefreshRequest: GetAdDataRefreshRequest, showWebViewApp: AndroidGetWebViewContainerUseCase, boldSDK: AndroidBoldExperimentHandler, sdkPropertiesManager: SDKPropertiesManager, sessionRepository: SessionRepository, operativeEventRepository: OperativeEventRepository, androidDeviceInfoRepository: DeviceInfoRepository, privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource, privacyFsmStateManager: Context, getRequestPolicy: GetAdRequestPolicy, getHeaderBiddingTokenUseCase: GetHeaderBiddingToken, developerConsentRepository: DeveloperConsentRepository, sendDiagnosticEvent: SendDiagnosticEvent, legacyUserConsentRepository: LegacyUserConsentRepository, sdkDispatchers: ISDKDispatchers, gatewayClient: GatewayClient, getRefreshedAdViewer: Context)
}

class AndroidSendDiagnosticEvent : SendDiagnosticEvent {
    constructor(context: Context, deviceInfoRepository: DeviceInfoRepository)
    constructor(diagnosticEventRepository: DiagnosticEventRepository, getDiagnosticEventRequest: GetDiagnosticEventRequest)
}

class AndroidSendWebViewClientErrorDiagnostics : SendWebViewClientErrorDiagnostics {
    constructor(context: Context, deviceInfoRepository: DeviceInfoRepository)
    constructor(sendDiagnosticEvent: SendDiagnosticEvent)
}

class AndroidShow : Show {
    constructor(adRepository: AdRepository, gameServerIdReader: GameServerIdReader, sendDiagnosticEvent: SendDiagnosticEvent)
    constructor()
}

class CommonAwaitInitialization : AwaitInitialization {
    constructor(getInitializationState: GetInitializationState)
    constructor(sessionRepository: SessionRepository)
}

class CommonCacheFile : CacheFile {
    constructor(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent)
    constructor()
}

class CommonClearCache() : ClearCache

class CommonGetAdObject : GetAdObject {
    constructor(adRepository: AdRepository)
    constructor()
}

class CommonGetHeaderBiddingToken : GetHeaderBiddingToken {
    constructor(getByteStringId: GetByteStringId, getClientInfo: GetClientInfo, getSharedDataTimestamps: GetSharedDataTimestamps, deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository, campaignRepository: CampaignRepository)
    constructor()
}

class CommonGetInitializationState : GetInitializationState {
    constructor(context: Context)
    constructor()
}

class CommonGetIsFileCache : GetIsFileCache {
    constructor(context: Context, context2: Context)
    constructor()
}

class CommonInitAwaitingGetHeaderBiddingToken : GetAsyncHeaderBiddingToken {
    constructor(awaitInitialization: AwaitInitialization, getHeaderBiddingToken: GetHeaderBiddingToken)
    constructor(getHeaderBiddingToken: GetHeaderBiddingToken, sendDiagnosticEvent: SendDiagnosticEvent, getInitializationState: GetInitializationState, awaitInitialization: AwaitInitialization)
}

class CommonSetInitializationState : SetInitializationState {
    constructor()
    constructor(sessionRepository: SessionRepository)
}

class GetAdRequestPolicy : GetRequestPolicy {
    constructor(sessionRepository: SessionRepository)
    constructor()
}

class GetAndroidAdDataRefreshRequest : GetAdDataRefreshRequest {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository, campaignRepository: CampaignRepository)
    constructor()
}

class GetAndroidAdPlayerConfigRequest : GetAdPlayerConfigRequest {
    constructor()
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)
}

class GetAndroidAdPlayerContext {
    constructor(deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository)
    constructor(context: Context)
}

class GetAndroidAdRequest : GetAdRequest {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository, campaignRepository: CampaignRepository, webviewConfigurationDataSource: WebviewConfigurationDataSource)
    constructor(context: Context)
}

class GetAndroidClientInfo : GetClientInfo {
    constructor(sessionRepository: SessionRepository, mediationRepository: MediationRepository)
    constructor()
}

class GetAndroidInitializationCompletedRequest : GetInitializationCompletedRequest {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, deviceInfoRepository: DeviceInfoRepository)
    constructor()
}

class GetAndroidInitializationRequest : GetInitializationRequest {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, getClientInfo: GetClientInfo, sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository, legacyUserConsentRepository: LegacyUserConsentRepository)
    constructor(context: Context)
}

class GetAndroidLimitedSessionToken : GetLimitedSessionToken {
    constructor(deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository, mediationRepository: MediationRepository)
    constructor()
}

class GetAndroidOpenGLRendererInfo : GetOpenGLRendererInfo {
    constructor()
    constructor(sessionRepository: SessionRepository)
}

class GetAndroidSharedDataTimestamps() : GetSharedDataTimestamps

class GetAndroidUniversalRequestForPayLoad : GetUniversalRequestForPayLoad {
    constructor(context: Context, context2: Context, context3: Context)
    constructor(getUniversalRequestSharedData: GetUniversalRequestSharedData)
}

class GetAndroidUniversalRequestSharedData : GetUniversalRequestSharedData {
    constructor(getSharedDataTimestamps: GetSharedDataTimestamps, sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository, getLimitedSessionToken: GetLimitedSessionToken, developerConsentRepository: DeveloperConsentRepository)
    constructor()
}

class GetCachedAsset {
    constructor(cacheRepository: CacheRepository, context: Context)
    constructor(context: Context)
}

class GetCommonWebViewBridgeUseCase : GetWebViewBridgeUseCase {
    constructor(context: Context, context2: Context)
    constructor()
}

class GetInitRequestPolicy : GetRequestPolicy {
    constructor(context: Context)
    constructor()
}

class GetLatestWebViewConfiguration {
    constructor(context: Context)
    constructor(dataStore: DataStore<*>, iSDKDispatchers: ISDKDispatchers)
}

class GetOperativeEventRequestPolicy : GetRequestPolicy {
    constructor(sessionRepository: SessionRepository)
    constructor()
}

class GetOtherRequestPolicy : GetRequestPolicy {
    constructor(sessionRepository: SessionRepository)
    constructor()
}

class GetPrivacyUpdateRequest {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)
    constructor(context: Context, context2: Context, context3: Context)
}

class HandleAndroidGatewayInitializationResponse : HandleGatewayInitializationResponse {
    constructor(transactionEventManager: TransactionEventManager, triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest, sessionRepository: SessionRepository, coroutineScope: CoroutineScope)
    constructor(getAdPlayerConfigUseCase: GetAdPlayerConfigRequest, getInitializationNotificationUseCase: Context, setInitializationState: SetInitializationState, getRequestPolicy: GetInitRequestPolicy, privacyFsmStateManager: Context, sessionRepository: SessionRepository, initCacheFile: Context)
}

class HandleAndroidGatewayUniversalResponse : HandleGatewayUniversalResponse {
    constructor(campaignRepository: CampaignRepository, cacheRepository: CacheRepository)
    constructor(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository)
}

class HandleGatewayAndroidAdResponse : HandleGatewayAdResponse {
    constructor(adRepository: AdRepository, androidGetWebViewContainerUseCase: AndroidGetWebViewContainerUseCase, getWebViewBridgeUseCase: GetWebViewBridgeUseCase, coroutineDispatcher: CoroutineDispatcher, deviceInfoRepository: DeviceInfoRepository, handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer, sessionRepository: SessionRepository, campaignRepository: CampaignRepository, executeAdViewerRequest: ExecuteAdViewerRequest, sendDiagnosticEvent: SendDiagnosticEvent, getOperativeEventApi: GetOperativeEventApi, getLatestWebViewConfiguration: GetLatestWebViewConfiguration, adPlayerScope: AdPlayerScope, openMeasurementRepository: OpenMeasurementRepository)
    constructor(context: Context, context2: Context, context3: Context, context4: Context)
}

class HandleInvocationsFromAdViewer {
    constructor(context: Context, context2: Context)
    constructor()
}

class InitializeAndroidBoldSDK : InitializeBoldSDK {
    constructor(coroutineDispatcher: CoroutineDispatcher, initializeOMSDK: InitializeOMSDK, getInitializationRequest: GetInitializationRequest, getRequestPolicy: GetRequestPolicy, clearCache: ClearCache, handleGatewayInitializationResponse: HandleGatewayInitializationResponse, gatewayClient: GatewayClient, sessionRepository: SessionRepository, eventObservers: EventObservers, triggerInitializeListener: TriggerInitializeListener, sendDiagnosticEvent: SendDiagnosticEvent, diagnosticEventRepository: DiagnosticEventRepository, storageManager: StorageManager, configurationReader: ConfigurationReader, sDKPropertiesManager: SDKPropertiesManager)
    constructor(sessionRepository: SessionRepository, privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource, privacyFsmStateManager: Context)
}

class LegacyLoadUseCase {
    constructor(coroutineDispatcher: CoroutineDispatcher, load: Load, sendDiagnosticEvent: SendDiagnosticEvent, getInitializationState: GetInitializationState, awaitInitialization: AwaitInitialization, sessionRepository: SessionRepository, adRepository: AdRepository)
    constructor(context: Context, context2: Context, context3: Context, context4: Context, context5: Context)
}

class LegacyShowUseCase {
    constructor(coroutineDispatcher: CoroutineDispatcher, show: Show, adRepository: AdRepository, sendDiagnosticEvent: SendDiagnosticEvent, getOperativeEventApi: GetOperativeEventApi, getInitializationState: GetInitializationState, sessionRepository: SessionRepository)
    constructor(getWebViewApp: AndroidGetWebViewContainerUseCase, getOpenGLInfoUseCase: GetOpenGLRendererInfo, sessionRepository: SessionRepository, sdkPropertiesManager: SDKPropertiesManager, androidDeviceInfoRepository: AndroidDeviceInfoRepository, diagnosticEventRepository: DiagnosticEventRepository, customPrivacySDK: Context, getLatestWebViewConfiguration: GetLatestWebViewConfiguration, triggerInitializeListener: TriggerInitializeListener, boldSDK: InitializeBoldSDK, webViewContainerResubmit: AndroidGetWebViewContainerUseCase, persistentCacheRepository: Context, adPlayerScope: AdPlayerScope)
}

class SendPrivacyUpdateRequest {
    constructor(getPrivacyUpdateRequest: GetPrivacyUpdateRequest, getRequestPolicy: GetRequestPolicy, gatewayClient: GatewayClient)
    constructor(gatewayClient: GatewayClient, getPrivacyUpdateRequest: GetPrivacyUpdateRequest, privacyFsmStateManager: Context, scope: CoroutineScope)
}

class TriggerAndroidInitializationCompletedRequest : TriggerInitializationCompletedRequest {
    constructor(getInitializationCompletedRequest: GetInitializationCompletedRequest, sessionRepository: SessionRepository, scope: CoroutineScope, initializeSDKMetricsSender: SDKMetricsSender, sendDiagnosticEvent: SendDiagnosticEvent, gatewayClient: GatewayClient, persistentCacheRepository: Context)
    constructor(getInitializationCompletedRequest: GetInitializationCompletedRequest, getRequestPolicy: GetRequestPolicy, gatewayClient: GatewayClient, sendDiagnosticEvent: SendDiagnosticEvent)
}

class TriggerInitializeListener {
    constructor()
    constructor(coroutineDispatcher: CoroutineDispatcher)
}
