package app.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class AsyncTokenStorageDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<z5.a_2, w5.a_2, AsyncTokenStorage> {
    override fun invoke(scope: z5.a_2, parameters: w5.a_2): AsyncTokenStorage {
        // Built by the module rather than a constructor, from the in-memory token storage and the
        // metrics sender.
        return module.asyncTokenStorage(
            scope.e<InMemoryTokenStorage>(InMemoryTokenStorage::class, null, null),
            scope.e<SDKMetricsSender>(SDKMetricsSender::class, null, null),
        )
    }
}
