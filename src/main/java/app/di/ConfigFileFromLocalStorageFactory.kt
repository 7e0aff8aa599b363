package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import kotlin.jvm.internal.Lambda

internal class ConfigFileFromLocalStorageFactory : Lambda<ConfigFileFromLocalStorage>(2), Function2<z5.a_2, w5.a_2, ConfigFileFromLocalStorage> {

    /**
     * Each call builds a new ConfigFileFromLocalStorage from the ISDKDispatchers. The second
     * argument is ignored.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(single.e<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ConfigFileFromLocalStorageFactory()
    }
}
