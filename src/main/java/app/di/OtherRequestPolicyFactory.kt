/*
 * Koin definition that produces GetOtherRequestPolicy from the scope's unqualified
 * SessionRepository; any parameters given at resolution are ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy

val OtherRequestPolicyFactory: Function2<Scope, ParametersHolder, GetOtherRequestPolicy> = { scope, _ ->
    GetOtherRequestPolicy(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
