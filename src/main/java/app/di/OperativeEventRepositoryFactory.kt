/*
 * Koin factory that returns a fresh OperativeEventRepository on each invocation, takes nothing
 * from the scope and ignores its parameters.
 */
package app.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperativeEventRepositoryFactory: Function2<Scope, ParametersHolder,
    OperativeEventRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OperativeEventRepository {
    return OperativeEventRepository()
  }
}
