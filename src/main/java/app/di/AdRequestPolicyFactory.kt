/*
 * Koin definition that builds a GetAdRequestPolicy from the scope's unqualified SessionRepository
 * and ignores any parameters passed at resolution.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy

val AdRequestPolicyFactory: Function2<Scope, ParametersHolder, GetAdRequestPolicy> = { scope, _ ->
    GetAdRequestPolicy(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
