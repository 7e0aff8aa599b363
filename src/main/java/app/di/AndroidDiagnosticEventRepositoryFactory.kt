/*
 * Koin definition for the Android diagnostic event repository, which takes nothing from the scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call to this lambda constructs a new repository with no constructor arguments.
 */
internal val AndroidDiagnosticEventRepositoryFactory : Function2<Scope, ParametersHolder, AndroidDiagnosticEventRepository> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  AndroidDiagnosticEventRepository()
}
