package app.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * Being an object, one stateless instance serves every call.
 */
internal object InitializeStateConfigWithLoaderDefinition : Function2<z5.a_2, w5.a_2, InitializeStateConfigWithLoader> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): InitializeStateConfigWithLoader {
        // All four dependencies are requested by class with no name; the network-error state is
        // handed in rather than built here.
        return InitializeStateConfigWithLoader(
            scope.e<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.e<InitializeStateNetworkError>(InitializeStateNetworkError::class, null, null),
            scope.e<TokenStorage>(TokenStorage::class, null, null),
            scope.e<SDKMetricsSender>(SDKMetricsSender::class, null, null),
        )
    }
}
