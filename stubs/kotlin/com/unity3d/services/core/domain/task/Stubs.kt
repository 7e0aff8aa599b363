/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.services.core.domain.task

import android.content.Context
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.connectivity.IConnectivityListener
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineScope

/**
 * BaseTask here is a plain interface with no type parameters and no members, while the SDK's tasks
 * are generic and are invoked with parameters to run their step.
 */
interface BaseTask

interface MetricTask

class ConfigFileFromLocalStorage(iSDKDispatchers: ISDKDispatchers) : MetricTask

/**
 * Neither constructor keeps or runs anything in this stub, whereas the SDK's InitializeSDK drives
 * the initialization states in order when invoked.
 */
class InitializeSDK : MetricTask {
    constructor(iSDKDispatchers: ISDKDispatchers, configFileFromLocalStorage: ConfigFileFromLocalStorage, initializeStateReset: InitializeStateReset, initializeStateError: InitializeStateError, initializeStateConfig: InitializeStateConfig, initializeStateCreate: InitializeStateCreate, initializeStateLoadCache: InitializeStateLoadCache, initializeStateLoadWeb: InitializeStateLoadWeb, initializeStateComplete: InitializeStateComplete)
    constructor(initRequest: GetInitializationRequest, metricsSender: SDKMetricsSender, scope: CoroutineScope, initializeNotification: Context, config: Context, setInitializationState: SetInitializationState, gatewayClient: GatewayClient, lifecycleDataSource: LifecycleDataSource, getInitializationRequest: GetInitializationRequest, getRequestPolicy: GetInitRequestPolicy, boldSDK: InitializeBoldSDK, diagnosticEventRequest: GetDiagnosticEventRequest, updateSharedDataUsecase: Context, sharedDataTimestamps: GetSharedDataTimestamps, initializeKeepAlive: Context, privacyFsmStateManager: Context, privacyFsmSync: Context, cacheFile: CacheFile, configLoader: Context, persistentCacheRepository: Context)
}

class InitializeStateComplete(iSDKDispatchers: ISDKDispatchers) : MetricTask

class InitializeStateConfig : MetricTask {
    constructor(requestSharedModels: Context, getRequestPolicy: GetAdRequestPolicy, updateSharedDataUsecase: Context, persistentCacheRepository: Context, metricsSender: SDKMetricsSender, cacheFile: CacheFile, configFileCache: Context, webviewConfigCache: Context)
    constructor(iSDKDispatchers: ISDKDispatchers, initializeStateConfigWithLoader: InitializeStateConfigWithLoader)
}

class InitializeStateConfigWithLoader : BaseTask {
    constructor(iSDKDispatchers: ISDKDispatchers, initializeStateNetworkError: InitializeStateNetworkError, tokenStorage: TokenStorage, sDKMetricsSender: SDKMetricsSender)
    constructor(context: Context)
}

class InitializeStateCreate(iSDKDispatchers: ISDKDispatchers) : MetricTask

class InitializeStateError(context: Context) : MetricTask

class InitializeStateLoadCache : MetricTask {
    constructor(iSDKDispatchers: ISDKDispatchers)
    constructor(metricsSender: SDKMetricsSender, privacyFsmSync: Context, privacyFsmStateManager: Context, setInitializationState: SetInitializationState, getInitializationState: GetInitializationState, boldSDK: InitializeBoldSDK, configLoader: Context)
}

class InitializeStateLoadWeb : MetricTask {
    constructor(iSDKDispatchers: ISDKDispatchers, initializeStateNetworkError: InitializeStateNetworkError, httpClient: HttpClient)
    constructor(getAdRequestPolicy: GetAdRequestPolicy, getInitRequestPolicy: GetInitRequestPolicy, getOperativeEventRequestPolicy: GetOperativeEventRequestPolicy, getOtherRequestPolicy: GetOtherRequestPolicy, metricsSender: SDKMetricsSender, loadTimeoutSettings: Context)
}

/**
 * No connectivity callback body exists here, so nothing waits for the network, unlike the SDK
 * class, which listens for reconnection before retrying.
 */
class InitializeStateNetworkError : IConnectivityListener, MetricTask {
    constructor(applicationScope: CoroutineScope, initializeSDK: InitializeSDK, getInitializationState: GetInitializationState, setInitializationState: SetInitializationState, metricsSender: SDKMetricsSender, connectivityMonitor: Context)
    constructor(iSDKDispatchers: ISDKDispatchers)
}

class InitializeStateReset : MetricTask {
    constructor(context: Context, context2: Context)
    constructor(context: Context)
}
