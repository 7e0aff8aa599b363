/*
 * Koin factory that builds CommonAwaitInitialization around the scope's unqualified
 * SessionRepository; the explicit type argument on get only fixes the return type and does not
 * change the lookup.
 */
package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonAwaitInitializationFactory: Function2<Scope, ParametersHolder, CommonAwaitInitialization> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CommonAwaitInitialization {
    return CommonAwaitInitialization(scope.get<SessionRepository>(SessionRepository::class, null, null))
  }
}
