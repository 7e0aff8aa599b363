/*
 * Registers the SDK's dependency-injection definitions with Koin: one Module is built and handed
 * to callers, and each of its definitions sends a type to a factory object in SdkModuleDefinition.
 * Each factory ignores its parameters and either pulls its constructor arguments from the Koin
 * Scope with scope.get, some under string qualifiers, or delegates to a shared KoinModule
 * instance. Singles are created lazily on first request and then reused, while the ExposedFunction
 * entries are factories, so every request builds a fresh function object. Any type fetched with
 * scope.get must be defined in the same container, or resolution fails when that definition is
 * first requested.
 */
package app.di

import org.koin.dsl.bind
import org.koin.dsl.module
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import com.unity3d.ads.core.domain.exposure.getStorage
import com.unity3d.ads.core.domain.exposure.openUrl
import com.unity3d.ads.core.domain.exposure.setStorage
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import config.NativeConfiguration
import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object ServiceModule {
    /**
     * The module lambda runs once, when this object is initialised. It creates one KoinModule and
     * applies the root definitions to the Module receiver, so the three factories that take
     * koinModule all delegate to that same instance.
     */
    private val module = module { val koinModule = KoinModule(); getRootModule(koinModule)(this) }

    /**
     * Returns the same Module on every call. JvmStatic lets Java code call it on the ServiceModule
     * class without going through INSTANCE.
     */
    @JvmStatic
    fun getModule(): Module {
        return module
    }

    /**
     * Returned as an extension lambda on Module so it can be applied inside the module builder
     * with the Module as receiver. Definitions are lazy, so their order does not affect
     * resolution. ISDKDispatchers, for example, is declared last, yet
     * InitializeStateLoadCacheFactory and InitializeStateLoadWebFactory still resolve it through
     * the container.
     */
    private fun getRootModule(koinModule: KoinModule): Module.() -> Unit
    = {
        single { SdkModuleDefinition.TransactionEventManagerFactory.invoke(this, it) }
        single { SdkModuleDefinition.TransactionEventObserverFactory.invoke(this, it) }
        single { SdkModuleDefinition.GetAdObjectFactory.invoke(this, it) }

        single { SdkModuleDefinition.UniversalRequestSharedDataFactory.invoke(this, it) }

        factory { SdkModuleDefinition.OpenUrlExposedFunctionFactory.invoke(this, it) } bind ExposedFunction::class
        factory { SdkModuleDefinition.ScreenWidthExposedFunctionFactory.invoke(this, it) } bind ExposedFunction::class
        factory { SdkModuleDefinition.StorageExposedFunctionFactory.invoke(this, it) } bind ExposedFunction::class
        factory { SdkModuleDefinition.SetStorageExposedFunctionFactory.invoke(this, it) } bind ExposedFunction::class

        single { SdkModuleDefinition.OperativeEventObserverFactory.invoke(this, it) }

        single { SdkModuleDefinition.InitializeStateLoadCacheFactory.invoke(this, it) }
        single { SdkModuleDefinition.GetCachedAssetFactory.invoke(this, it) }
        single(StringQualifier("PRIVATE")) { SdkModuleDefinition.PrivateJsonStorageFactory(koinModule).invoke(this, it) }
        single { SdkModuleDefinition.InitializeStateLoadWebFactory.invoke(this, it) }
        single { SdkModuleDefinition.NativeConfigurationFactory(koinModule).invoke(this, it) }
        single { SdkModuleDefinition.SdkDispatchersFactory(koinModule).invoke(this, it) }
    }

    /**
     * Each member implements Function2 so it can be invoked with the Scope and ParametersHolder
     * that a Koin definition lambda receives. None of them reads the parameters, so values passed
     * at resolution time are ignored.
     */
    private object SdkModuleDefinition {
        /**
         * Registered under the "PRIVATE" qualifier, so callers must request JsonStorage with that
         * same StringQualifier to receive this instance.
         */
        class PrivateJsonStorageFactory(val koinModule: KoinModule): Function2<Scope, ParametersHolder, JsonStorage> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): JsonStorage {
                return koinModule.privateJsonStorage()
            }
        }

        /**
         * The dispatcher is looked up with the "default_dispatcher" qualifier. A
         * CoroutineDispatcher registered under any other name, or with no qualifier, is not
         * matched.
         */
        object OperativeEventObserverFactory: Function2<Scope, ParametersHolder, OperativeEventObserver> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): OperativeEventObserver {
                return OperativeEventObserver(scope.get<GetUniversalRequestForPayLoad>(), scope.get<CoroutineDispatcher>(qualifier = StringQualifier("default_dispatcher")), scope.get<OperativeEventRepository>(), scope.get<UniversalRequestDataSource>(), scope.get<BackgroundWorker>())
            }
        }

        /**
         * Dependencies are passed by parameter name, so their order here does not need to follow
         * the constructor's.
         */
        object UniversalRequestSharedDataFactory: Function2<Scope, ParametersHolder, GetAndroidUniversalRequestSharedData> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidUniversalRequestSharedData {
                return GetAndroidUniversalRequestSharedData(getSharedDataTimestamps = scope.get<GetSharedDataTimestamps>(), sessionRepository = scope.get<SessionRepository>(), deviceInfoRepository = scope.get<DeviceInfoRepository>(), getLimitedSessionToken = scope.get<GetLimitedSessionToken>(), developerConsentRepository = scope.get<DeveloperConsentRepository>())
            }
        }

        /**
         * Wraps the AdRepository lookup, and because this definition is a single, one
         * CommonGetAdObject is shared by all requesters.
         */
        object GetAdObjectFactory: Function2<Scope, ParametersHolder, CommonGetAdObject> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetAdObject {
                return CommonGetAdObject(scope.get<AdRepository>())
            }
        }

        /**
         * HandleOpenUrl is resolved again each time this runs, because the entry is registered as
         * a factory rather than a single.
         */
        object OpenUrlExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
                return openUrl(scope.get<HandleOpenUrl>())
            }
        }

        /**
         * Screen width is read through DeviceInfoRepository, the same type that
         * UniversalRequestSharedDataFactory receives.
         */
        object ScreenWidthExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
                return getScreenWidth(scope.get<DeviceInfoRepository>())
            }
        }

        /**
         * Needs nothing from the scope, so the function is built without arguments.
         */
        object StorageExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
                return getStorage()
            }
        }

        /**
         * Like StorageExposedFunctionFactory, this takes no dependencies from the scope.
         */
        object SetStorageExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
                return setStorage()
            }
        }

        /**
         * Resolving this chains into SdkDispatchersFactory, because ISDKDispatchers is defined in
         * this module and delegates to koinModule.sdkDispatchers().
         */
        object InitializeStateLoadCacheFactory: Function2<Scope, ParametersHolder, InitializeStateLoadCache> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateLoadCache {
                return InitializeStateLoadCache(scope.get<ISDKDispatchers>())
            }
        }

        /**
         * Context has no definition in this module, so it must be registered elsewhere in the
         * container before GetCachedAsset is requested.
         */
        object GetCachedAssetFactory: Function2<Scope, ParametersHolder, GetCachedAsset> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): GetCachedAsset {
                return GetCachedAsset(scope.get<CacheRepository>(),scope.get<Context>())
            }
        }

        /**
         * Receives the network error state as a dependency alongside the HTTP client and the
         * dispatchers from SdkDispatchersFactory.
         */
        object InitializeStateLoadWebFactory: Function2<Scope, ParametersHolder, InitializeStateLoadWeb> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateLoadWeb {
                return InitializeStateLoadWeb(scope.get<ISDKDispatchers>(),scope.get<InitializeStateNetworkError>(),scope.get<HttpClient>())
            }
        }

        /**
         * Uses the "other_req" request policy and the "iap_transaction.pb" byte source.
         * TransactionEventManagerFactory requests the byte source under the same qualifier, so
         * both resolve the same definition.
         */
        object TransactionEventObserverFactory: Function2<Scope, ParametersHolder, TransactionEventObserver> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionEventObserver {
                return TransactionEventObserver(scope.get<GetUniversalRequestForPayLoad>(),scope.get<CoroutineDispatcher>(qualifier = StringQualifier("default_dispatcher")),scope.get<TransactionEventRepository>(),scope.get<GatewayClient>(),scope.get<GetRequestPolicy>(qualifier = StringQualifier("other_req")),scope.get<ByteStringDataSource>(qualifier = StringQualifier("iap_transaction.pb")))
            }
        }

        /**
         * Delegates to the shared KoinModule. As a single, defaultNativeConfiguration runs at most
         * once per Koin container.
         */
        class NativeConfigurationFactory(val koinModule: KoinModule): Function2<Scope, ParametersHolder, NativeConfiguration> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): NativeConfiguration {
                return koinModule.defaultNativeConfiguration()
            }
        }

        /**
         * Uses the same delegation, and as a single it gives every ISDKDispatchers consumer in
         * this container one object.
         */
        class SdkDispatchersFactory(val koinModule: KoinModule): Function2<Scope, ParametersHolder, ISDKDispatchers> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ISDKDispatchers {
                return koinModule.sdkDispatchers()
            }
        }

        /**
         * The coroutine scope comes from the "transaction_scope" qualifier, and the byte source
         * matches the one TransactionEventObserverFactory reads.
         */
        object TransactionEventManagerFactory : Function2<Scope, ParametersHolder, TransactionEventManager> {
            override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionEventManager {
                return TransactionEventManager(scope.get<CoroutineScope>(qualifier = StringQualifier("transaction_scope")),scope.get<StoreMonitor>(),scope.get<GetTransactionData>(),scope.get<GetTransactionRequest>(),scope.get<TransactionEventRepository>(),scope.get<ByteStringDataSource>(qualifier = StringQualifier("iap_transaction.pb")))
            }
        }
    }
}
