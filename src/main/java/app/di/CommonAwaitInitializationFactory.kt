package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import kotlin.jvm.functions.Function2
import w5.ParametersHolder
import z5.Scope

internal object CommonAwaitInitializationFactory: Function2<Scope, ParametersHolder, CommonAwaitInitialization> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CommonAwaitInitialization {
    // Takes only the session repository, so nothing else is resolved from the scope.
    return CommonAwaitInitialization(scope.get(SessionRepository::class, null, null))
  }
}
