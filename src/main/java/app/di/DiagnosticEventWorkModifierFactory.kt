/*
 * Builds a DiagnosticEventRequestWorkModifier from the SessionRepository and LifecycleDataSource
 * found in the resolving Koin scope.
 */
package app.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, so this one object can serve every resolution. Both dependencies are
 * looked up by type alone, without a qualifier, and passed in constructor order.
 */
object DiagnosticEventWorkModifierFactory : Function2<Scope, ParametersHolder, DiagnosticEventRequestWorkModifier> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      DiagnosticEventRequestWorkModifier = DiagnosticEventRequestWorkModifier(scope.get<SessionRepository>(null,null),
      scope.get<LifecycleDataSource>(null,null))
}
