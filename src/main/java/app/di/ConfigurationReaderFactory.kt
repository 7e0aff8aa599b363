/*
 * Koin definition that creates a ConfigurationReader with no arguments.
 */
package app.di

import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Nothing is resolved from the scope, and the parameters holder is ignored.
 */
internal val ConfigurationReaderFactory : Function2<Scope,
        ParametersHolder, ConfigurationReader> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  ConfigurationReader()
}
