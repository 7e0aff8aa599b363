package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

/**
 * Supplies a Koin definition function that builds InitializeStateCreate, giving it only the SDK
 * dispatchers resolved from the calling scope.
 */
internal object InitializeStateCreateDefinition : Function2<Scope, ParametersHolder, InitializeStateCreate> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InitializeStateCreate {
        return InitializeStateCreate(
            scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null),
        )
    }
}
