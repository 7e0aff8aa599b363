/*
 * Builds the SDK's dependency graph inside a Koin module. Platform objects come from one
 * KoinModule provider: the Context, three qualified coroutine dispatchers, coroutine scopes,
 * DataStore files with their byte-string wrappers, JSON storages and the HTTP client. Data
 * sources, repositories, use cases, event observers and initialization tasks are constructed here
 * from other definitions. Koin runs each lambda only when its type is first resolved, so
 * declaration order does not matter, but every get(named(...)) string must match a definition of
 * the requested type. A single is built once and shared, while a factory is rebuilt on every
 * lookup, and this decides whether two consumers hold the same object. The closing scope block
 * keys one ad-viewer bridge function per string qualifier, inside a scope tied to
 * HandleInvocationsFromAdViewer.
 */
package app.di

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleEventObserver
import androidx.webkit.WebViewClientCompat

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.configuration.MetadataReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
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
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.BoldExperimentHandler
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewContainerUseCase
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.connectivity.IConnectivityListener
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.IServiceComponent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.BaseTask
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.domain.task.MetricTask
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler

import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import l3.JobHandle

import o5.b_2

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

object SdkModuleDefinition {
    /**
     * Registers definitions on the passed module in place and returns nothing. No object is
     * created here, because each lambda below runs only when Koin first resolves its type, and
     * qualifier or type mismatches therefore surface at that first lookup rather than at
     * registration.
     */
    fun defineModule(module: Module) {
        // Provider instance captured by the platform-level definitions below
        val koinModule = KoinModule()
        // As a single, this lambda runs once and every unqualified get of Context afterwards
        // receives that same object. The bind names the declared type again and adds no further
        // lookup type.
        module.single<Context> {
            koinModule.androidContext()
        } bind Context::class
        // The three dispatchers share the CoroutineDispatcher type and differ only by qualifier,
        // so a consumer must ask for main_dispatcher, default_dispatcher or io_dispatcher by name.
        // For example, every DataStore builder below takes io_dispatcher, while
        // FetchGLInfoDataMigration and InitializeOMAndroidSDK take default_dispatcher.
        module.single<CoroutineDispatcher>(named("main_dispatcher")) {
            koinModule.mainDispatcher()
        } bind CoroutineDispatcher::class
        module.single<CoroutineDispatcher>(named("default_dispatcher")) {
            koinModule.defaultDispatcher()
        } bind CoroutineDispatcher::class
        module.single<CoroutineDispatcher>(named("io_dispatcher")) {
            koinModule.ioDispatcher()
        } bind CoroutineDispatcher::class
        // The shared dispatcher bundle. Several constructors below ask for it with an explicit
        // get<ISDKDispatchers>() type argument, which pins the lookup to this definition rather
        // than to whatever the constructor parameter's type would infer.
        module.single<ISDKDispatchers> {
            koinModule.sdkDispatchers()
        } bind ISDKDispatchers::class
        module.single<SDKMetricsSender> {
            koinModule.sdkMetrics()
        } bind SDKMetricsSender::class
        // Scopes are factories, so each get(named("init_scope")) reruns this lambda and pairs the
        // default dispatcher with whatever the public_job factory yields at that moment. A single
        // that captures the scope, such as DiagnosticEventObserver or StoreMonitor, keeps the one
        // it received when it was first built.
        module.factory<CoroutineScope>(named("init_scope")) {
            koinModule.initCoroutineScope(get(named("default_dispatcher")), get(named("public_job")))
        } bind CoroutineScope::class
        // Same dispatcher and job source as init_scope, under its own qualifier.
        // AndroidHandleOpenUrl, TriggerAndroidInitializationCompletedRequest,
        // OperativeEventObserver, AndroidLoad, AndroidGetWebViewContainerUseCase and several
        // bridge functions resolve this name.
        module.factory<CoroutineScope>(named("load_scope")) {
            koinModule.loadCoroutineScope(get(named("default_dispatcher")), get(named("public_job")))
        } bind CoroutineScope::class
        // In this module show_scope is requested by SendPrivacyUpdateRequest and by the
        // markCampaignStateAsShown and incrementBannerImpressionCount bridge functions.
        module.factory<CoroutineScope>(named("show_scope")) {
            koinModule.showCoroutineScope(get(named("default_dispatcher")), get(named("public_job")))
        } bind CoroutineScope::class
        // The two IO-bound scopes switch the dispatcher to io_dispatcher but keep public_job as
        // the job source. transaction_scope feeds TransactionEventManager,
        // TransactionEventObserver and the sendOperativeEvent and setPrivacyPayload bridge
        // functions.
        module.factory<CoroutineScope>(named("transaction_scope")) {
            koinModule.transactionCoroutineScope(get(named("io_dispatcher")), get(named("public_job")))
        } bind CoroutineScope::class
        // Within this module only the getPrivacyAllowedPii bridge function asks for
        // get_token_scope.
        module.factory<CoroutineScope>(named("get_token_scope")) {
            koinModule.getTokenCoroutineScope(get(named("io_dispatcher")), get(named("public_job")))
        } bind CoroutineScope::class
        // This is declared after the scopes that use it, which works because Koin looks it up only
        // when a scope lambda actually runs. As a factory it is re-invoked for every scope built,
        // so whether scopes share one Job depends on what publicJob() returns.
        module.factory<Job>(named("public_job")) {
            koinModule.publicJob()
        } bind Job::class
        // The three migrations share the DataMigration<*> type and are told apart only by
        // qualifier. The glinfo FetchGLInfoDataMigration further down is another definition bound
        // to the same type.
        module.single<DataMigration<*>>(named("unityads-installinfo")) {
            koinModule.installInfoDataMigration(get())
        } bind DataMigration::class
        module.single<DataMigration<*>>(named("supersonic_shared_preferen")) {
            koinModule.supersonicDataMigration(get())
        } bind DataMigration::class
        // Unlike the two migrations above, this one is built without resolving any dependency from
        // the graph.
        module.single<DataMigration<*>>(named("default-migration")) {
            koinModule.defaultDataMigration()
        } bind DataMigration::class
        // Each .pb DataStore is a single built from one unqualified dependency plus io_dispatcher.
        // Its qualifier text is also the key that its ByteStringDataSource wrapper uses to find
        // it; for this file the wrapper is declared further down under the same gateway_cache.pb
        // name.
        module.single<DataStore<*>>(named("gateway_cache.pb")) {
            koinModule.gatewayDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        // The DataStore and its wrapper both use the qualifier privacy.pb. Koin keys a definition
        // by type together with qualifier, so the shared string causes no clash. The wrapper's
        // get(named("privacy.pb")) matches against the type that the provider's parameter
        // declares.
        module.single<DataStore<*>>(named("privacy.pb")) {
            koinModule.privacyDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        // Both sides are singles, so this wrapper holds the one DataStore instance created for
        // privacy.pb. A second wrapper or a direct DataStore consumer would therefore operate on
        // the same store.
        module.single<ByteStringDataSource>(named("privacy.pb")) {
            koinModule.privacyByteStringDataSource(get(named("privacy.pb")))
        } bind ByteStringDataSource::class
        // Renaming a file qualifier means changing the DataStore and its wrapper's lookup
        // together. If only one side changes, the wrapper fails to resolve the first time it is
        // requested.
        module.single<DataStore<*>>(named("privacy_fsm.pb")) {
            koinModule.privacyFsmDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("privacy_fsm.pb")) {
            koinModule.privacyFsmByteStringDataSource(get(named("privacy_fsm.pb")))
        } bind ByteStringDataSource::class
        module.single<DataStore<*>>(named("native_configuration.pb")) {
            koinModule.nativeConfigurationDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("native_configuration.pb")) {
            koinModule.nativeConfigurationByteStringDataSource(get(named("native_configuration.pb")))
        } bind ByteStringDataSource::class
        // idfi.pb follows the same pair pattern: a singleton store on io_dispatcher and a
        // singleton wrapper that looks it up by the identical qualifier.
        module.single<DataStore<*>>(named("idfi.pb")) {
            koinModule.idfiDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("idfi.pb")) {
            koinModule.idfiByteStringDataSource(get(named("idfi.pb")))
        } bind ByteStringDataSource::class
        module.single<DataStore<*>>(named("auid.pb")) {
            koinModule.auidDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("auid.pb")) {

            koinModule.auidByteStringDataSource(get(named("auid.pb")))
        } bind ByteStringDataSource::class
        // The glinfo.pb qualifier is a different key from the plain glinfo qualifier used by
        // FetchGLInfoDataMigration below, despite the shared prefix.
        module.single<DataStore<*>>(named("glinfo.pb")) {
            koinModule.glInfoDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("glinfo.pb")) {
            koinModule.glInfoByteStringDataSource(get(named("glinfo.pb")))
        } bind ByteStringDataSource::class
        // No byte-string wrapper is declared for this file. UniversalRequestDataSource requests
        // the store directly by this qualifier instead.
        module.single<DataStore<*>>(named("universal_request.pb")) {
            koinModule.universalRequestDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<DataStore<*>>(named("iap_transaction.pb")) {
            koinModule.iapTransactionDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        module.single<ByteStringDataSource>(named("iap_transaction.pb")) {
            koinModule.iapTransactionByteStringDataSource(get(named("iap_transaction.pb")))
        } bind ByteStringDataSource::class
        // WebviewConfigurationDataSource and GetLatestWebViewConfiguration both request this store
        // by qualifier, and because it is a single they share one DataStore instance.
        module.single<DataStore<*>>(named("webview_config.pb")) {
            koinModule.webViewConfigurationDataStore(get(), get(named("io_dispatcher")))
        } bind DataStore::class
        // Both dependencies are resolved by the provider's parameter types without qualifiers.
        module.single<AsyncTokenStorage> {
            koinModule.asyncTokenStorage(get(), get())
        } bind AsyncTokenStorage::class
        module.single<VolumeChangeMonitor> {
            koinModule.volumeChangeMonitor(get())
        } bind VolumeChangeMonitor::class
        // The two JSON storages share a type and are distinguished by the PUBLIC and PRIVATE
        // qualifiers. GameServerIdReader, AndroidMediationDataSource, AndroidLoad and every
        // Storage bridge function name PUBLIC explicitly.
        module.single<JsonStorage>(named("PUBLIC")) { koinModule.publicJsonStorage() } bind JsonStorage::class
        module.single<JsonStorage>(named("PRIVATE")) { koinModule.privateJsonStorage() } bind JsonStorage::class
        module.single<JobHandle> {
            koinModule.jobHandle()
        } bind JobHandle::class
        // The gateway cache wrapper sits apart from its DataStore, which is harmless because
        // lookups are lazy. It still resolves the gateway_cache.pb store declared near the top.
        module.single<ByteStringDataSource>(named("gateway_cache.pb")) {
            koinModule.gatewayCacheByteStringDataSource(get(named("gateway_cache.pb")))
        } bind ByteStringDataSource::class
        module.single<MeasurementsService> {
            koinModule.measurementsService(get(), get())
        } bind MeasurementsService::class
        module.single<TopicsService> {
            koinModule.topicsService(get(), get())
        } bind TopicsService::class
        // As a single, one HttpClient is built from two resolved dependencies and handed to every
        // consumer that asks for it.
        module.single<HttpClient> {
            koinModule.httpClient(get(), get())
        } bind HttpClient::class
        // This definition has no bind, so it is reachable only under AlternativeFlowReader itself.
        module.single<AlternativeFlowReader> {
            AlternativeFlowReader(get())
        }
        // Built on the PUBLIC JSON storage. It is reachable both as GameServerIdReader and as
        // MetadataReader, and both lookups return the same single.
        module.single<GameServerIdReader> {
            GameServerIdReader(get(named("PUBLIC")))
        } bind MetadataReader::class
        // From here on, singles declared without a type argument take their primary type from the
        // constructed class. The bind adds the interface, so both the class and the interface
        // return the same instance.
        module.single {
            AndroidAnalyticsDataSource(get(), get())
        } bind AnalyticsDataSource::class
        module.single {
            AndroidDeveloperConsentDataSource(
                get<ISDKDispatchers>(),
                get()
            )
        } bind DeveloperConsentDataSource::class
        module.single {
            AndroidDynamicDeviceInfoDataSource(get(), get())
        } bind DynamicDeviceInfoDataSource::class
        module.single {
            AndroidLegacyUserConsentDataSource(get())
        } bind LegacyUserConsentDataSource::class
        // One instance answers lookups for LifecycleDataSource and for LifecycleEventObserver
        // alike, so the object used as an observer and the one read as a data source are
        // identical.
        module.single<AndroidLifecycleDataSource> {
            AndroidLifecycleDataSource(get(), get())
        } binds arrayOf(LifecycleDataSource::class, LifecycleEventObserver::class)
        // The local and remote cache sources both bind CacheDataSource and differ only by the
        // local and remote qualifiers. A consumer that needs a specific one has to name it.
        module.single<AndroidLocalCacheDataSource>(named("local")) {
            AndroidLocalCacheDataSource(get(), get(), get())
        } bind CacheDataSource::class
        module.single {
            AndroidMediationDataSource(get(named("PUBLIC")))
        } bind MediationDataSource::class
        module.single {
            AndroidPrivacyDeviceInfoDataSource(get(), get())
        } bind PrivacyDeviceInfoDataSource::class
        // The remote source takes the dispatcher bundle with an explicit type argument, followed
        // by two dependencies resolved by parameter type.
        module.single<AndroidRemoteCacheDataSource>(named("remote")) {
            AndroidRemoteCacheDataSource(get<ISDKDispatchers>(), get(), get())
        } bind CacheDataSource::class
        module.single {
            AndroidStaticDeviceInfoDataSource(get(), get())
        } bind StaticDeviceInfoDataSource::class
        // Registered under the glinfo qualifier and bound to DataMigration. It receives the
        // default dispatcher by name, not the IO one used by the stores.
        module.single(named("glinfo")) {
            FetchGLInfoDataMigration(
                get(),
                get(named("default_dispatcher"))
            )
        } bind DataMigration::class
        // Registered under its own class only. UniversalRequestEventSender asks for it with an
        // explicit get<UniversalRequestDataSource>().
        module.single {
            UniversalRequestDataSource(get(named("universal_request.pb")))
        }
        module.single {
            WebviewConfigurationDataSource(get(named("webview_config.pb")))
        }
        module.single {
            AndroidOmidManager(get())
        } bind OmidManager::class
        module.single {
            AndroidSDKPropertiesManager(get())
        } bind SDKPropertiesManager::class
        module.single {
            AndroidStorageManager(get(), get(), get())
        } bind StorageManager::class
        // Asks for the concrete AndroidTransactionEventRepository, which resolves because that
        // single's class is its primary type. The transaction_scope it receives is a fresh factory
        // product that this single keeps for its whole life.
        module.single {
            TransactionEventManager(
                androidTransactionEventRepository = get<AndroidTransactionEventRepository>(),
                transactionScope = get<CoroutineScope>(named("transaction_scope")),
                sdkDispatchers = get()
            )
        }
        // Eight positional get() calls, each resolved from the matching constructor parameter's
        // type. If two parameters shared a type they would receive the same object, and reordering
        // parameters is safe only while their types stay distinct.
        module.single {
            AndroidAdRepository(
                get(),
                get<ISDKDispatchers>(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } bind AdRepository::class
        module.single {
            AndroidCacheRepository(get(), get(), get())
        } bind CacheRepository::class
        module.single {
            AndroidCampaignRepository(get(), get())
        } bind CampaignRepository::class
        module.single {
            AndroidDeveloperConsentRepository(get(), get())
        } bind DeveloperConsentRepository::class
        // Named arguments tie each resolved dependency to a constructor parameter by name. Each
        // one is still looked up by that parameter's type, not by the argument name.
        module.single {
            AndroidDeviceInfoRepository(
                clientProperties = get(),
                idfiRepository = get(),
                privacyDeviceInfoDataSource = get(),
                dynamicDeviceInfoDataSource = get(),
                staticDeviceInfoDataSource = get(),
                connectivityMonitor = get()
            )
        } bind DeviceInfoRepository::class
        // The middle argument uses getAll(), which gathers every definition compatible with that
        // parameter's element type into a list. Adding another definition of that type anywhere in
        // the graph changes what this repository receives.
        module.single {
            AndroidDiagnosticEventRepository(get(), getAll(), get())
        } bind DiagnosticEventRepository::class
        module.single {
            AndroidLegacyUserConsentRepository(get())
        } bind LegacyUserConsentRepository::class
        module.single {
            AndroidMediationRepository(get(), get())
        } bind MediationRepository::class
        module.single {
            AndroidOpenMeasurementRepository(get(), get(), get())
        } bind OpenMeasurementRepository::class
        // Built with no dependencies. Every sessionRepository parameter below that resolves to
        // SessionRepository receives this one shared instance.
        module.single {
            AndroidSessionRepository()
        } bind SessionRepository::class
        // Seven dependencies are resolved by type, including the OpenMeasurementRepository single.
        // This class is also resolved by name in TransactionEventManager and the asset loaders.
        module.single {
            AndroidTransactionEventRepository(
                operativeEventStorage = get(),
                sessionRepository = get(),
                sdkPropertiesManager = get(),
                getTransactionRequest = get(),
                getTransactionEventApi = get(),
                getCommonTransactionData = get(),
                openMeasurementRepository = get()
            )
        } bind TransactionEventRepository::class
        // Registered under its own class with no bind. The operativeEventRepository parameters of
        // the observer and bridge functions resolve to this single.
        module.single {
            OperativeEventRepository()
        }
        // Bound to BoldExperimentHandler. AndroidRefresh requests the concrete class, which
        // resolves to the same single.
        module.single {
            AndroidBoldExperimentHandler()
        } bind BoldExperimentHandler::class
        module.single {
            AndroidExecuteAdViewerRequest()
        } bind ExecuteAdViewerRequest::class
        module.single {
            AndroidGenerateByteStringId()
        } bind GetByteStringId::class
        // Receives load_scope by name between three dependencies resolved by type.
        module.single {
            AndroidHandleOpenUrl(get(), get<CoroutineScope>(named("load_scope")), get(), get())
        } bind HandleOpenUrl::class
        // Requests the concrete AndroidGetWebViewContainerUseCase, which is a factory, so this
        // single owns a container use case not shared with LegacyShowUseCase or AndroidLoad. The
        // ad request policy is fetched with the ad_req qualifier and its concrete type.
        module.single {
            AndroidRefresh(
                measurementService = get(), getAdDataRefreshRequest = get(),
                showWebViewApp = get<AndroidGetWebViewContainerUseCase>(),
                boldSDK = get<AndroidBoldExperimentHandler>(),
                sdkPropertiesManager = get(),
                sessionRepository = get(),
                operativeEventRepository = get(),
                androidDeviceInfoRepository = get<DeviceInfoRepository>(),
                privacyDeviceInfoDataSource = get(),
                privacyFsmStateManager = get(),
                getRequestPolicy = get<GetAdRequestPolicy>(named("ad_req")),
                getHeaderBiddingTokenUseCase = get(),
                developerConsentRepository = get(),
                sendDiagnosticEvent = get(),
                legacyUserConsentRepository = get(),
                sdkDispatchers = get(),
                gatewayClient = get(),
                getRefreshedAdViewer = get(),
            )
        } bind Refresh::class
        // Both diagnostic senders take DeviceInfoRepository with an explicit type argument. That
        // lookup returns the AndroidDeviceInfoRepository single through its bind.
        module.single {
            AndroidSendDiagnosticEvent(get(), get<DeviceInfoRepository>())
        } bind SendDiagnosticEvent::class
        module.single {
            AndroidSendWebViewClientErrorDiagnostics(get(), get<DeviceInfoRepository>())
        } bind SendWebViewClientErrorDiagnostics::class
        module.single {
            AndroidShow()
        } bind Show::class
        module.single {
            CommonCacheFile()
        } bind CacheFile::class
        module.single {
            CommonClearCache()
        } bind ClearCache::class
        module.single {
            CommonGetAdObject()
        } bind GetAdObject::class
        module.single {
            CommonGetHeaderBiddingToken()
        } bind GetHeaderBiddingToken::class
        module.single {
            CommonGetInitializationState()
        } bind GetInitializationState::class
        module.single {
            CommonGetIsFileCache()
        } bind GetIsFileCache::class
        module.single {
            CommonSetInitializationState()
        } bind SetInitializationState::class
        // Four request policies are registered under GetRequestPolicy with the qualifiers ad_req,
        // init_req, op_event_req and other_req, and each consumer below names the one it needs.
        // ad_req goes to AndroidRefresh, InitializeStateConfig, InitializeStateLoadWeb and the
        // refreshAdData bridge function.
        module.single(named("ad_req")) {
            GetAdRequestPolicy()
        } bind GetRequestPolicy::class
        module.single {
            GetAndroidAdDataRefreshRequest()
        } bind GetAdDataRefreshRequest::class
        module.single {
            GetAndroidAdPlayerConfigRequest()
        } bind GetAdPlayerConfigRequest::class
        // Registered under its own class only, with one dependency resolved by type.
        module.single {
            GetAndroidAdPlayerContext(get())
        }
        module.single {
            GetAndroidAdRequest(get())
        } bind GetAdRequest::class
        module.single {
            GetAndroidClientInfo()
        } bind GetClientInfo::class
        module.single {
            GetAndroidInitializationCompletedRequest()
        } bind GetInitializationCompletedRequest::class
        module.single {
            GetAndroidInitializationRequest(get())
        } bind GetInitializationRequest::class
        module.single {
            GetAndroidLimitedSessionToken()
        } bind GetLimitedSessionToken::class
        module.single {
            GetAndroidOpenGLRendererInfo()
        } bind GetOpenGLRendererInfo::class
        module.single {
            GetAndroidSharedDataTimestamps()
        } bind GetSharedDataTimestamps::class
        // Three dependencies are resolved by the constructor's parameter types. The result is
        // reachable as GetUniversalRequestForPayLoad.
        module.single {
            GetAndroidUniversalRequestForPayLoad(get(), get(), get())
        } bind GetUniversalRequestForPayLoad::class
        module.single {
            GetAndroidUniversalRequestSharedData()
        } bind GetUniversalRequestSharedData::class
        module.single {
            GetCachedAsset(get())
        }
        module.single {
            GetCommonWebViewBridgeUseCase(get(), get())
        } bind GetWebViewBridgeUseCase::class
        // init_req is used by HandleAndroidGatewayInitializationResponse, InitializeStateLoadWeb
        // and InitializeSDK. InitializeSDK also fixes the concrete type GetInitRequestPolicy in
        // its lookup.
        module.single(named("init_req")) {
            GetInitRequestPolicy()
        } bind GetRequestPolicy::class
        // Takes the webview_config.pb store by qualifier, so it shares that DataStore single with
        // WebviewConfigurationDataSource.
        module.single {
            GetLatestWebViewConfiguration(
                get(named("webview_config.pb")),
                get<ISDKDispatchers>()
            )
        }
        // op_event_req is shared by OperativeEventObserver, InitializeStateLoadWeb and the
        // sendOperativeEvent and incrementBannerImpressionCount bridge functions.
        module.single(named("op_event_req")) {
            GetOperativeEventRequestPolicy()
        } bind GetRequestPolicy::class
        // Within this module only InitializeStateLoadWeb asks for other_req.
        module.single(named("other_req")) {
            GetOtherRequestPolicy()
        } bind GetRequestPolicy::class
        // This single is shared by SendPrivacyUpdateRequest and the setPrivacyAllowedPii bridge
        // function.
        module.single {
            GetPrivacyUpdateRequest(get(), get(), get())
        }
        // The init_req policy is named explicitly here. The other six parameters resolve by their
        // types.
        module.single {
            HandleAndroidGatewayInitializationResponse(
                getAdPlayerConfigUseCase = get(),
                getInitializationNotificationUseCase = get(),
                setInitializationState = get(),
                getRequestPolicy = get(named("init_req")),
                privacyFsmStateManager = get(),
                sessionRepository = get(),
                initCacheFile = get()
            )
        } bind HandleGatewayInitializationResponse::class
        module.single {
            HandleAndroidGatewayUniversalResponse(
                campaignRepository = get(),
                cacheRepository = get()
            )
        } bind HandleGatewayUniversalResponse::class
        // Bound to InitializeBoldSDK. Several bridge functions request that interface with an
        // explicit type argument and therefore receive this single.
        module.single {
            InitializeAndroidBoldSDK(
                sessionRepository = get(),
                privacyDeviceInfoDataSource = get(),
                privacyFsmStateManager = get(),
            )
        } bind InitializeBoldSDK::class
        // getWebViewApp and webViewContainerResubmit both come from the
        // AndroidGetWebViewContainerUseCase factory, so they are two separate instances even
        // within this one constructor call. adPlayerScope is resolved by type with no qualifier.
        module.single {
            LegacyShowUseCase(
                getWebViewApp = get<AndroidGetWebViewContainerUseCase>(),
                getOpenGLInfoUseCase = get(),
                sessionRepository = get(),
                sdkPropertiesManager = get(),
                androidDeviceInfoRepository = get(),
                diagnosticEventRepository = get(),
                customPrivacySDK = get(),
                getLatestWebViewConfiguration = get(),
                triggerInitializeListener = get(),
                boldSDK = get(),
                webViewContainerResubmit = get<AndroidGetWebViewContainerUseCase>(),
                persistentCacheRepository = get(),
                adPlayerScope = get()
            )
        }
        // Captures a show_scope instance once, when this single is first built, and keeps it.
        module.single {
            SendPrivacyUpdateRequest(
                gatewayClient = get(),
                getPrivacyUpdateRequest = get(),
                privacyFsmStateManager = get(),
                scope = get(named("show_scope"))
            )
        }
        // Captures a load_scope instance once and reuses it for every request it triggers.
        module.single {
            TriggerAndroidInitializationCompletedRequest(
                getInitializationCompletedRequest = get(),
                sessionRepository = get(),
                scope = get(named("load_scope")),
                initializeSDKMetricsSender = get(),
                sendDiagnosticEvent = get(),
                gatewayClient = get(),
                persistentCacheRepository = get()
            )
        } bind TriggerInitializationCompletedRequest::class
        module.single {
            TriggerInitializeListener()
        }
        // Both the init and load diagnostic parameters resolve to the same SendDiagnosticEvent
        // single, so the two names refer to one object. The batch request is requested by its
        // concrete class.
        module.single {
            DiagnosticEventObserver(
                scope = get<CoroutineScope>(named("init_scope")),
                initSendDiagnosticEventUseCase = get<SendDiagnosticEvent>(),
                loadSendDiagnosticEventUseCase = get<SendDiagnosticEvent>(),
                diagnosticEventBatchRequest = get<GetDiagnosticEventBatchRequest>()
            )
        }
        // Groups the three observer singles. Because each is a single, anything else holding one
        // of them shares the same instance.
        module.single {
            EventObservers(
                diagnosticEventObserver = get(),
                operativeEventObserver = get(),
                transactionEventObserver = get()
            )
        }
        module.single {
            GetAndroidTransactionData(get(), get())
        } bind GetTransactionData::class
        // Named arguments feed the SDK properties manager and the byte-string id generator, the
        // latter resolving to AndroidGenerateByteStringId through its bind.
        module.single {
            GetCommonTransactionRequest(
                sdkPropertiesManager = get(),
                getByteStringId = get()
            )
        } bind GetTransactionRequest::class
        module.single {
            GetDiagnosticEventBatchRequest(get())
        }
        module.single {
            GetDiagnosticEventRequest(get())
        }
        module.single {
            GetOperativeEventApi(get(), get(), get())
        }
        // Requests the GetOperativeEventApi single by explicit type.
        module.single {
            GetOperativeEventRequest(get<GetOperativeEventApi>())
        }
        module.single {
            HandleGatewayAndroidEventResponse()
        } bind HandleGatewayEventResponse::class
        // Holds a load_scope instance fixed at creation and the op_event_req policy by name. The
        // gateway client and response handler resolve to the CommonGatewayClient and
        // HandleGatewayAndroidEventResponse singles.
        module.single {
            OperativeEventObserver(
                scope = get(named("load_scope")),
                operativeEventRepository = get(),
                operativeEventDataSource = get(),
                getOperativeEventRequestPolicy = get(named("op_event_req")),
                gatewayClient = get(),
                handleGatewayEventResponse = get()
            )
        }
        // Six positional dependencies. The dispatcher bundle is typed explicitly and
        // transaction_scope is named, while the remaining four resolve by parameter type.
        module.single {
            TransactionEventObserver(
                get<ISDKDispatchers>(),
                get(named("transaction_scope")),
                get(),
                get(),
                get(),
                get()
            )
        }

        module.single {
            UniversalRequestEventSender(get<UniversalRequestDataSource>(), get(), get(), get())
        }
        // The three OM session use cases share a shape: the dispatcher bundle typed explicitly
        // plus two dependencies resolved by parameter type.
        module.single {
            AndroidOmFinishSession(get<ISDKDispatchers>(), get(), get())
        } bind OmFinishSession::class
        module.single {
            AndroidOmImpressionOccurred(get<ISDKDispatchers>(), get(), get())
        } bind OmImpressionOccurred::class
        // Reachable under its own class and as AndroidOmInteraction.
        module.single {
            AndroidOmStartSession(get<ISDKDispatchers>(), get(), get())
        } bind AndroidOmInteraction::class
        module.single {
            CommonGetOmData(get(), get())
        } bind GetOmData::class
        module.single {
            CommonIsOMActivated(get())
        } bind IsOMActivated::class
        // Receives the default dispatcher by name between two dependencies resolved by type.
        module.single {
            InitializeOMAndroidSDK(get(), get(named("default_dispatcher")), get())
        } bind InitializeOMSDK::class
        // Two flattener rule sets share FlattenerRulesUseCase and are told apart by the
        // dev_consent_privacy_rules and legacy_privacy_rules qualifiers.
        module.single(named("dev_consent_privacy_rules")) {
            DeveloperConsentFlattenerRulesUseCase()
        } bind FlattenerRulesUseCase::class
        module.single(named("legacy_privacy_rules")) {
            LegacyUserConsentFlattenerRulesUseCase()
        } bind FlattenerRulesUseCase::class
        module.single {
            BackgroundWorker(get(), get())
        }
        module.single {
            DiagnosticEventRequestWorkModifier()
        }
        // One gateway client instance serves every gatewayClient parameter in the graph, including
        // those of the bridge functions.
        module.single {
            CommonGatewayClient()
        } bind GatewayClient::class
        // Bound to CoroutineExceptionHandler under the sdk qualifier, so a lookup must name sdk to
        // reach it.
        module.single(named("sdk")) {
            SDKErrorHandler()
        } bind CoroutineExceptionHandler::class
        // One instance answers for TokenStorage and for IServiceComponent.
        module.single {
            InMemoryTokenStorage()
        } binds arrayOf(TokenStorage::class, IServiceComponent::class)
        // Bound to VolumeChange. The getDeviceVolume bridge function asks for the concrete
        // VolumeChangeContentObserver and gets this same single.
        module.single {
            VolumeChangeContentObserver(get(), get())
        } bind VolumeChange::class
        // Every initialization task from here down also binds MetricTask, except
        // InitializeStateConfigWithLoader, which binds BaseTask. Each task is therefore reachable
        // by its own class and by that shared type.
        module.single {
            ConfigFileFromLocalStorage(get())
        } bind MetricTask::class
        // Captures an init_scope instance and the init_req policy, the latter by its concrete
        // type. All other parameters resolve by type, so each needs exactly one matching
        // definition somewhere in the graph.
        module.single {
            InitializeSDK(
                initRequest = get(),
                metricsSender = get(),
                scope = get(named("init_scope")),
                initializeNotification = get(),
                config = get(),
                setInitializationState = get<SetInitializationState>(),
                gatewayClient = get(),
                lifecycleDataSource = get(),
                getInitializationRequest = get(),
                getRequestPolicy = get<GetInitRequestPolicy>(named("init_req")),
                boldSDK = get(),
                diagnosticEventRequest = get(),
                updateSharedDataUsecase = get(),
                sharedDataTimestamps = get(),
                initializeKeepAlive = get(),
                privacyFsmStateManager = get(),
                privacyFsmSync = get(),
                cacheFile = get(),
                configLoader = get(),
                persistentCacheRepository = get()
            )
        } bind MetricTask::class
        module.single {
            InitializeStateComplete(get())
        } bind MetricTask::class
        // Uses the ad_req policy rather than init_req. Its other seven dependencies resolve by
        // parameter type.
        module.single {
            InitializeStateConfig(
                requestSharedModels = get(),
                getRequestPolicy = get(named("ad_req")),
                updateSharedDataUsecase = get(),
                persistentCacheRepository = get(),
                metricsSender = get(),
                cacheFile = get(),
                configFileCache = get(),
                webviewConfigCache = get()
            )
        } bind MetricTask::class
        module.single {
            InitializeStateConfigWithLoader(get())
        } bind BaseTask::class
        module.single {
            InitializeStateCreate(get())
        } bind MetricTask::class
        module.single {
            InitializeStateError(get())
        } bind MetricTask::class
        module.single {
            InitializeStateLoadCache(
                metricsSender = get(),
                privacyFsmSync = get(),
                privacyFsmStateManager = get(),
                setInitializationState = get(),
                getInitializationState = get(),
                boldSDK = get(),
                configLoader = get()
            )
        } bind MetricTask::class
        // The only consumer that takes all four request policies, each by its own qualifier.
        module.single {
            InitializeStateLoadWeb(
                getAdRequestPolicy = get(named("ad_req")),
                getInitRequestPolicy = get(named("init_req")),
                getOperativeEventRequestPolicy = get(named("op_event_req")),
                getOtherRequestPolicy = get(named("other_req")),
                metricsSender = get(),
                loadTimeoutSettings = get()
            )
        } bind MetricTask::class
        module.single {
            InitializeStateReset(get(), get())
        } bind MetricTask::class
        // Captures an init_scope instance between two dependencies resolved by type.
        module.single {
            StoreMonitor(get(), get<CoroutineScope>(named("init_scope")), get())
        }
        module.single {
            StoreWebViewEventSender(get(), get(), get(), get())
        }
        module.single {
            GatewayStoreExceptionHandler(get())
        } bind StoreExceptionHandler::class
        module.single {
            StoreEventListenerFactory(get())
        }
        module.single {
            ConfigurationReader()
        }
        // A factory, so every lookup yields a new scope built on the default dispatcher. No two
        // consumers share one through this definition.
        module.factory {
            AdPlayerScope(
                get(named("default_dispatcher"))
            )
        } binds arrayOf(b_2::class, CoroutineScope::class)
        // Each lookup builds a new web view client from three dependencies resolved by type.
        module.factory {
            AndroidWebViewClient(
                get(),
                get(),
                get()
            )
        } bind WebViewClientCompat::class
        // Built fresh on each request from load_scope and the two asset-loader singles. Every
        // container use case therefore shares the same GetWebViewCacheAssetLoader and
        // GetAdAssetLoader.
        module.factory {
            AndroidGetWebViewContainerUseCase(
                get(),
                get(),
                get<ISDKDispatchers>(),
                get<CoroutineScope>(named("load_scope")),
                get<GetWebViewCacheAssetLoader>(),
                get<GetAdAssetLoader>()
            )
        } bind GetWebViewContainerUseCase::class
        // A factory, so each lookup of Load creates a new AndroidLoad. That new object also gets
        // its own LegacyLoadUseCase and AndroidGetWebViewContainerUseCase, since both are
        // factories too.
        module.factory {
            AndroidLoad(
                dispatchers = get(),
                sendDiagnosticEventUseCase = get(),
                gatewayClient = get(),
                loadUseCase = get<LegacyLoadUseCase>(),
                boldSDK = get(),
                requestSharedModels = get(),
                adsOperativeEventStorage = get(),
                sessionRepository = get(),
                heartbeatStop = get(),
                privacyFsmStateManager = get(),
                initialized = get<GetInitializationState>(),
                initializationCompletedRequest = get(),
                webViewContainerResubmit = get<AndroidGetWebViewContainerUseCase>(),
                persistentCacheRepository = get(),
                jsonStorage = get(named("PUBLIC")),
                scope = get(named("load_scope")),
                placementValidator = get()
            )
        } bind Load::class
        // Each lookup builds a fresh awaiter around the shared GetInitializationState single.
        module.factory {
            CommonAwaitInitialization(get<GetInitializationState>())
        } bind AwaitInitialization::class
        // Wraps a freshly built AwaitInitialization together with the shared GetHeaderBiddingToken
        // single.
        module.factory {
            CommonInitAwaitingGetHeaderBiddingToken(get<AwaitInitialization>(), get<GetHeaderBiddingToken>())
        } bind GetAsyncHeaderBiddingToken::class
        module.factory {
            HandleGatewayAndroidAdResponse(get(), get(), get(), get())
        } bind HandleGatewayAdResponse::class
        // Each lookup creates a new instance. The scope block below attaches its bridge functions
        // to scopes created for this type.
        module.factory {
            HandleInvocationsFromAdViewer(get(), get())
        }
        module.factory {
            LegacyLoadUseCase(get(), get(), get(), get(), get())
        }
        // Each lookup builds a new task that answers both as MetricTask and as
        // IConnectivityListener, so two lookups give two separate listener objects.
        module.factory {
            InitializeStateNetworkError(
                applicationScope = get(),
                initializeSDK = get(),
                getInitializationState = get(),
                setInitializationState = get(),
                metricsSender = get(),
                connectivityMonitor = get()
            )
        } binds arrayOf(MetricTask::class, IConnectivityListener::class)
        // Both asset loaders request the concrete AndroidDeviceInfoRepository, which resolves
        // because that single's class is its primary type. They also take
        // OpenMeasurementRepository and TransactionEventRepository through their interfaces.
        module.single {
            GetAdAssetLoader(
                get<AndroidDeviceInfoRepository>(),
                get<OpenMeasurementRepository>(),
                get<TransactionEventRepository>(),
                get()
            )
        } bind GetAdAssetLoader::class
        module.single {
            GetWebViewCacheAssetLoader(
                get<AndroidDeviceInfoRepository>(),
                get<OpenMeasurementRepository>(),
                get<TransactionEventRepository>(),
                get()
            )
        } bind GetWebViewCacheAssetLoader::class
        // Definitions here exist only inside a Koin scope created for a
        // HandleInvocationsFromAdViewer. Each such scope builds its own instances on first lookup
        // and drops them when it closes, while their get() calls still reach the root singles
        // above.
        module.scope<HandleInvocationsFromAdViewer> {
            // Functions exposed to the ad viewer, keyed by their bridge method name
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.getAdContext")) {
                // The string qualifier is the only key, so renaming it changes which lookup finds
                // this function.
                AdContextExposedFunction(
                    gson = get(),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // The device-info functions receive the initialization state reader and the
            // InitializeBoldSDK single. Here the connection type source is resolved by parameter
            // type.
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.DeviceInfo.getConnectionType")) {
                ConnectionTypeExposedFunction(
                    getInitializationState = get<GetInitializationState>(),
                    boldSDK = get<InitializeBoldSDK>(),
                    getDeviceConnectionType = get(),
                )
            } bind ExposedFunction::class
            // Takes the VolumeChangeContentObserver single by its concrete class, alongside the
            // same initialization and InitializeBoldSDK dependencies as the other device-info
            // functions.
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.DeviceInfo.getDeviceVolume")) {
                AndroidDeviceVolumeExposedFunction(
                    boldSDK = get(),
                    deviceVolume = get<VolumeChangeContentObserver>(),
                    getInitializationState = get<GetInitializationState>()
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.DeviceInfo.getDeviceMaxVolume")) {
                AndroidDeviceMaxVolumeExposedFunction(
                    getInitializationState = get<GetInitializationState>(),
                    boldSDK = get()
                )
            } bind ExposedFunction::class
            // Unlike the width function below, the height function also receives the privacy state
            // manager.
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.DeviceInfo.getScreenHeight")) {
                AndroidDeviceScreenHeightExposedFunction(
                    getInitializationState = get<GetInitializationState>(),
                    boldSDK = get(),
                    privacyFsmStateManager = get(),
                    screenHeight = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.DeviceInfo.getScreenWidth")) {
                ScreenWidthExposedFunction(
                    getInitializationState = get<GetInitializationState>(),
                    boldSDK = get<InitializeBoldSDK>(),
                    screenWidth = get(),
                )
            } bind ExposedFunction::class
            // Combines the AndroidHandleOpenUrl single with the InitializeStateComplete task and
            // the initialization state reader.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.openUrl")) {
                OpenUrlExposedFunction(
                    handleOpenUrl = get(),
                    initializeStateComplete = get(),
                    getInitializationState = get(),
                    boldSDK = get<InitializeBoldSDK>()
                )
            } bind ExposedFunction::class
            // Builds its own operative-event path from the gateway client, the op_event_req
            // policy, the event response handler and a transaction_scope instance.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.sendOperativeEvent")) {
                SendOperativeEventExposedFunction(
                    getInitializationState = get<GetInitializationState>(),
                    boldSDK = get(),
                    json = get(),
                    gatewayClient = get(),
                    scope = get(named("transaction_scope")),
                    operativeEventRepository = get(),
                    operativeEventDataSource = get(),
                    getOperativeEventRequestPolicy = get(named("op_event_req")),
                    handleGatewayEventResponse = get(),
                    dispatchers = get()
                )
            } bind ExposedFunction::class
            // All seven Storage bridge functions receive the PUBLIC JsonStorage single, so they
            // operate on one and the same JsonStorage instance.
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.write")) {
                WriteStorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.read")) {
                ReadStorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.delete")) {
                DeleteStorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.clear")) {
                ClearStorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.getKeys")) {
                StorageKeysExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.get")) {
                StorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    ioScope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            // The set function's scope comes from a plain get() resolved by its parameter type,
            // not from a named scope.
            scoped<ExposedFunction>(named("com.unity3d.services.core.api.Storage.set")) {
                SetStorageExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    jsonStorage = get(named("PUBLIC")),
                    diagnosticEventRequest = get(),
                    sessionRepository = get(),
                    diagnosticEventRepository = get(),
                    scope = get(),
                    dispatchers = get(),
                )
            } bind ExposedFunction::class
            // Reads through the same privacy state manager that setPrivacyFsm below writes
            // through, since both resolve to the root definition.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.getPrivacyFsm")) {
                PrivacyFsmExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Also receives InitializeStateComplete, the task single registered above.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.setPrivacyFsm")) {
                SetPrivacyFsmExposedFunction(
                    gson = get(),
                    privacyFsmStateManager = get(),
                    initializeStateComplete = get()
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.getPrivacyPayload")) {
                PrivacyExposedFunction(
                    json = get(),
                    devConsent = get(),
                    legacyConsent = get(),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Receives a transaction_scope instance and the consent dependencies, each resolved by
            // parameter type.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.setPrivacyPayload")) {
                SetPrivacyExposedFunction(
                    json = get(),
                    scope = get(named("transaction_scope")),
                    privacyFsmStateManager = get(),
                    devConsent = get(),
                    legacyConsent = get()
                )
            } bind ExposedFunction::class
            // The only consumer of get_token_scope. It also takes the header bidding token use
            // case and the InitializeBoldSDK single.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.getPrivacyAllowedPii")) {
                AllowedPiiExposedFunction(
                    json = get(),
                    privacyFsmStateManager = get(),
                    privacyDeviceInfoRepository = get(),
                    scope = get(named("get_token_scope")),
                    getHeaderBiddingToken = get(),
                    boldSDK = get<InitializeBoldSDK>()
                )
            } bind ExposedFunction::class
            // Wired to the consent repositories, the privacy update request builder and the
            // dispatcher bundle. It receives no privacy state manager.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.setPrivacyAllowedPii")) {
                SetAllowedPiiExposedFunction(
                    json = get(),
                    developerConsentRepository = get(),
                    getPrivacyUpdateRequest = get(),
                    legacyUserConsentRepository = get(),
                    sdkDispatchers = get()
                )
            } bind ExposedFunction::class
            // Combines the limited session token use case with the shared session repository.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.getSessionToken")) {
                SessionTokenExposedFunction(
                    json = get(),
                    getLimitedSessionToken = get(),
                    sessionRepository = get(),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Receives a show_scope instance together with the SDK properties manager.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.markCampaignStateAsShown")) {
                GMAAdViewerExposedFunction(
                    scope = get(named("show_scope")),
                    privacyFsmStateManager = get(),
                    sdkPropertiesManager = get(),
                    dispatchers = get()
                )
            } bind ExposedFunction::class
            // Uses the ad_req policy and a load_scope instance. The web view bridge, web view
            // loader, refreshed viewer and ad player resolve by parameter type.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.refreshAdData")) {
                RefreshAdDataExposedFunction(
                    getRequestPolicy = get(named("ad_req")),
                    webViewBridge = get(),
                    privacyFsmStateManager = get(),
                    loadWebviewUseCase = get(),
                    getRefreshedAdViewer = get(),
                    adPlayer = get(),
                    scope = get(named("load_scope"))
                )
            } bind ExposedFunction::class
            // initWorker and the other dependencies resolve by parameter type with no qualifier.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.updateTrackingToken")) {
                TrackingTokenExposedFunction(
                    json = get(),
                    diagnosticEventRepository = get(),
                    getHeaderBiddingToken = get(),
                    sessionRepository = get(),
                    initWorker = get()
                )
            } bind ExposedFunction::class
            // Holds a load_scope instance, while the SendPrivacyUpdateRequest single it calls
            // holds its own show_scope.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.sendPrivacyUpdateRequest")) {
                RequestPrivacyExposedFunction(
                    json = get(),
                    sendPrivacyUpdateRequest = get(),
                    privacyFsmStateManager = get(),
                    adPlayer = get(),
                    initializeStateComplete = get(),
                    scope = get(named("load_scope"))
                )
            } bind ExposedFunction::class
            // Pairs the SendDiagnosticEvent single with an init_scope instance.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.sendDiagnosticEvent")) {
                AdViewerDiagnosticEventExposedFunction(
                    sendDiagnosticEvent = get(),
                    scope = get(named("init_scope")),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Receives the op_event_req policy and a show_scope instance alongside the gateway
            // client.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.incrementBannerImpressionCount")) {
                AdViewerBannerCountExposedFunction(
                    sessionRepository = get(),
                    gatewayClient = get(),
                    requestPolicy = get(named("op_event_req")),
                    initializeBoldSDK = get(),
                    scope = get(named("show_scope")),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Requests CacheFile explicitly, which resolves to the CommonCacheFile single, and
            // receives a load_scope instance.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.download")) {
                DownloadExposedFunction(
                    cacheFile = get<CacheFile>(),
                    gson = get(),
                    scope = get(named("load_scope")),
                    privacyFsmStateManager = get()
                )
            } bind ExposedFunction::class
            // Queries file-cache state through the CommonGetIsFileCache single.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.isFileCached")) {
                IsFileCacheExposedFunction(
                    gson = get(),
                    getIsFileCache = get(),
                    getInitializationState = get(),
                    privacyFsmStateManager = get(),
                    boldSDK = get()
                )
            } bind ExposedFunction::class
            // The three OM bridge functions share one shape: the matching OM use case single, the
            // privacy state manager and the dispatcher bundle.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.omidStartSession")) {
                AndroidOmStartSessionExposedFunction(
                    omStartSession = get(),
                    privacyFsmStateManager = get(),
                    sdkDispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.omidFinishSession")) {
                AndroidOmFinishSessionExposedFunction(
                    omFinishSession = get(),
                    privacyFsmStateManager = get(),
                    sdkDispatchers = get(),
                )
            } bind ExposedFunction::class
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.omidImpression")) {
                AndroidOmImpressionExposedFunction(
                    omImpressionOccurred = get(),
                    privacyFsmStateManager = get(),
                    sdkDispatchers = get(),
                )
            } bind ExposedFunction::class
            // Its only dependency is GetOmData, which resolves to the CommonGetOmData single.
            scoped<ExposedFunction>(named("com.unity3d.services.ads.api.AdViewer.omidGetData")) {
                CommonOMGetDataExposedFunction(
                    getOmData = get()
                )
            } bind ExposedFunction::class
        }
    }
}
