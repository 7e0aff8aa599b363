/*
 * Creates InitializeStateNetworkError from the scope's unqualified ISDKDispatchers binding. This
 * is the same lookup ConfigFileFromLocalStorageFactory uses, resolved anew each time Koin calls
 * invoke.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

internal class InitializeStateNetworkErrorFactory : Function2<Scope, ParametersHolder, InitializeStateNetworkError> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateNetworkError {
        return InitializeStateNetworkError(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }
}
