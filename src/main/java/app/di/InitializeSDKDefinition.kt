/*
 * Koin definition that assembles InitializeSDK from the SDK dispatchers, the local config-file
 * reader and seven initialization state objects: reset, error, config, create, load cache, load
 * web and complete. Each of the nine dependencies is resolved without a qualifier from the same
 * scope every time the definition runs, so each must already be registered where this scope can
 * reach it.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

internal object InitializeSDKDefinition : (Scope, ParametersHolder) -> InitializeSDK {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializeSDK {
        // Arguments are passed positionally: dispatchers, config file, then reset, error, config,
        // create, load cache, load web and complete. Kotlin evaluates all nine lookups before the
        // constructor runs, so one failed resolution means no InitializeSDK is created.
        return InitializeSDK(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null), scope.get<ConfigFileFromLocalStorage>(
            ConfigFileFromLocalStorage::class, null, null),
            scope.get<InitializeStateReset>(InitializeStateReset::class, null, null), scope.get<InitializeStateError>(InitializeStateError::class, null, null),
            scope.get<InitializeStateConfig>(InitializeStateConfig::class, null, null), scope.get<InitializeStateCreate>(InitializeStateCreate::class, null, null),
            scope.get<InitializeStateLoadCache>(InitializeStateLoadCache::class, null, null), scope.get<InitializeStateLoadWeb>(InitializeStateLoadWeb::class, null, null),
            scope.get<InitializeStateComplete>(InitializeStateComplete::class, null, null))
    }
}
