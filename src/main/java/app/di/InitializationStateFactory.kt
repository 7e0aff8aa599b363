package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState

/**
 * Takes only the session repository; the second input goes unused.
 */
val InitializationStateFactory: Function2<z5.a_2, w5.a_2, CommonSetInitializationState> = { scope, _ ->
    CommonSetInitializationState(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
