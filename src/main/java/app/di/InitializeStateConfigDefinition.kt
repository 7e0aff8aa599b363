package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

/**
 * The config state takes dispatchers and then InitializeStateConfigWithLoader, in that order; both
 * are requested from scope without a name.
 */
internal object InitializeStateConfigDefinition : (z5.a_2, w5.a_2) -> InitializeStateConfig {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): InitializeStateConfig {
        return InitializeStateConfig(scope.e(ISDKDispatchers::class, null, null),
            scope.e(InitializeStateConfigWithLoader::class, null, null))
    }
}
