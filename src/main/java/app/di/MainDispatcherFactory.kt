/*
 * Hands Koin whatever CoroutineDispatcher the held KoinModule's mainDispatcher returns, and
 * resolves nothing from the scope or the parameters.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher

internal class MainDispatcherFactory(val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher {
        return module.mainDispatcher()
    }
}
