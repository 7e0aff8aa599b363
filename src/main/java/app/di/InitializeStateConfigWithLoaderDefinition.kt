package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * Supplies a Koin definition function that builds InitializeStateConfigWithLoader. It resolves
 * four dependencies from the calling scope: the SDK dispatchers, the network-error init state,
 * token storage and the metrics sender.
 */
internal object InitializeStateConfigWithLoaderDefinition : Function2<Scope, ParametersHolder, InitializeStateConfigWithLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InitializeStateConfigWithLoader {
        // The token storage is requested by the TokenStorage type, so Koin returns whatever is
        // bound to that exact type. Every lookup is unqualified, and a missing binding makes Koin
        // throw before construction.
        return InitializeStateConfigWithLoader(
            scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.get<InitializeStateNetworkError>(InitializeStateNetworkError::class, null, null),
            scope.get<TokenStorage>(TokenStorage::class, null, null),
            scope.get<SDKMetricsSender>(SDKMetricsSender::class, null, null),
        )
    }
}
