/*
 * Koin definition that builds GetOperativeEventRequestPolicy around the scope's SessionRepository,
 * looked up by class without a qualifier; the parameters holder is unused.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy

val OperativeEventRequestPolicyFactory: Function2<Scope, ParametersHolder, GetOperativeEventRequestPolicy> = { scope, _ ->
    GetOperativeEventRequestPolicy(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
