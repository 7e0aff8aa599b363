/*
 * Builds InitializeStateConfig for Koin from two dependencies in the scope: the ISDKDispatchers
 * and an InitializeStateConfigWithLoader.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal object InitializeStateConfigDefinition : (Scope, ParametersHolder) -> InitializeStateConfig {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializeStateConfig {
        // Dispatchers go first and the loader-backed config state second, in constructor order;
        // both are looked up without a qualifier.
        return InitializeStateConfig(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.get<InitializeStateConfigWithLoader>(InitializeStateConfigWithLoader::class, null, null))
    }
}
