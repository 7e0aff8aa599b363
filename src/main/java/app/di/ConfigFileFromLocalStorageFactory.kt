/*
 * Creates ConfigFileFromLocalStorage with the scope's ISDKDispatchers binding. That binding is
 * resolved by type alone, with no qualifier, each time Koin calls invoke.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

internal class ConfigFileFromLocalStorageFactory : Function2<Scope, ParametersHolder, ConfigFileFromLocalStorage> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }
}
