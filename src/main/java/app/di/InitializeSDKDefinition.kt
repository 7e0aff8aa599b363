package app.di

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

/**
 * InitializeSDK receives nine values, all taken from scope; parametersHolder is never read.
 */
internal object InitializeSDKDefinition : (z5.a_2, w5.a_2) -> InitializeSDK {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): InitializeSDK {
        // Arguments follow the constructor order: dispatchers, the local config file, then the
        // Reset, Error, Config, Create, LoadCache, LoadWeb and Complete states, each requested
        // without a name.
        return InitializeSDK(scope.e(ISDKDispatchers::class, null, null), scope.e(
            ConfigFileFromLocalStorage::class, null, null),
            scope.e(InitializeStateReset::class, null, null), scope.e(InitializeStateError::class, null, null),
            scope.e(InitializeStateConfig::class, null, null), scope.e(InitializeStateCreate::class, null, null),
            scope.e(InitializeStateLoadCache::class, null, null), scope.e(InitializeStateLoadWeb::class, null, null),
            scope.e(InitializeStateComplete::class, null, null))
    }
}
