package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import kotlin.jvm.internal.Lambda

internal class ConfigFileFromLocalStorageFactory : Lambda<ConfigFileFromLocalStorage>(2), Function2<Scope, ParametersHolder, ConfigFileFromLocalStorage> {

    /**
     * Each call builds a new ConfigFileFromLocalStorage from the ISDKDispatchers. The second
     * argument is ignored.
     */
    override fun invoke(single: Scope, it: ParametersHolder): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(single.get<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigFileFromLocalStorageFactory()
    }
}
