/*
 * Koin definition that builds an AlternativeFlowReader from the configuration reader and the
 * session repository found in the calling scope.
 */
package app.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups pass no qualifier and no parameters, so the unqualified definitions of those types
 * are used; Koin raises an error if either is not registered.
 */
internal val AlternativeFlowReaderFactory : Function2<Scope, ParametersHolder, AlternativeFlowReader> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  AlternativeFlowReader(
      scope.get(ConfigurationReader::class,
          null,
          null),
      scope.get(SessionRepository::class, null,
      null))
}
