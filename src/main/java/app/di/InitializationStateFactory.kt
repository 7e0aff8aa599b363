/*
 * Koin definition that creates CommonSetInitializationState over the scope's SessionRepository,
 * resolved by class only; lookup parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState

val InitializationStateFactory: Function2<Scope, ParametersHolder, CommonSetInitializationState> = { scope, _ ->
    CommonSetInitializationState(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
