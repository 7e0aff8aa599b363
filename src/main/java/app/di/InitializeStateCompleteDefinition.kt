/*
 * Koin definition that creates InitializeStateComplete with the ISDKDispatchers found in the
 * scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal object InitializeStateCompleteDefinition : (Scope, ParametersHolder) -> InitializeStateComplete {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializeStateComplete {
        // Each call constructs a new InitializeStateComplete; how the module registers this
        // definition decides whether that instance is shared.
        return InitializeStateComplete(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }
}
