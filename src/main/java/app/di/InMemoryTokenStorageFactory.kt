/*
 * Koin factory that creates an InMemoryTokenStorage with no dependencies, ignoring its arguments.
 */
package app.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object InMemoryTokenStorageFactory : Function2<Scope, ParametersHolder, InMemoryTokenStorage> {
    /**
     * Constructs new storage on every call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InMemoryTokenStorage = InMemoryTokenStorage()
}
