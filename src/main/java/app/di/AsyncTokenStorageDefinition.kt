/*
 * Supplies a Koin definition that hands construction of AsyncTokenStorage to a module instance.
 * The definition supplies only the in-memory token storage and the metrics sender, both taken from
 * the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * The module is held for the definition's lifetime, and every invoke goes through its
 * asyncTokenStorage method.
 */
internal class AsyncTokenStorageDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<Scope, ParametersHolder, AsyncTokenStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AsyncTokenStorage {
        // The module decides how the two resolved dependencies are combined; this definition only
        // looks them up, unqualified, in argument order.
        return module.asyncTokenStorage(
            scope.get<InMemoryTokenStorage>(InMemoryTokenStorage::class, null, null),
            scope.get<SDKMetricsSender>(SDKMetricsSender::class, null, null),
        )
    }
}
