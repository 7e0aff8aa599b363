/*
 * Wires up InitializeAndroidBoldSDK, which takes fifteen dependencies. Most are default bindings,
 * but two are picked by qualifier: the "default_dispatcher" CoroutineDispatcher and the "init_req"
 * GetRequestPolicy. Every lookup happens inside the single constructor call, so the first binding
 * Koin cannot resolve aborts the whole construction.
 */
package app.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Declared as an object because it holds no state; the same instance can serve as the definition
 * lambda for any number of resolutions.
 */
object InitializeAndroidBoldSDKProvider : Function2<Scope, ParametersHolder, InitializeAndroidBoldSDK> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializeAndroidBoldSDK {
        // The order is positional and must match the constructor exactly. Several types appear
        // only once, but the dispatcher is the first argument, and GetRequestPolicy depends on its
        // "init_req" qualifier to select the initialization policy rather than some other one.
        return InitializeAndroidBoldSDK(
            scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null),
            scope.get(InitializeOMSDK::class, null, null),
            scope.get(GetInitializationRequest::class, null, null),
            scope.get(GetRequestPolicy::class, StringQualifier("init_req"), null),
            scope.get(ClearCache::class, null, null),
            scope.get(HandleGatewayInitializationResponse::class, null, null),
            scope.get(GatewayClient::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(EventObservers::class, null, null),
            scope.get(TriggerInitializeListener::class, null, null),
            scope.get(SendDiagnosticEvent::class, null, null),
            scope.get(DiagnosticEventRepository::class, null, null),
            scope.get(StorageManager::class, null, null),
            scope.get(ConfigurationReader::class, null, null),
            scope.get(SDKPropertiesManager::class, null, null)
        )
    }
}
