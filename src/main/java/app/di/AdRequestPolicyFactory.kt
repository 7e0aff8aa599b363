package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy

/**
 * Built like the other request policies, from the session repository alone.
 */
val AdRequestPolicyFactory: Function2<z5.a_2, w5.a_2, GetAdRequestPolicy> = { scope, _ ->
    GetAdRequestPolicy(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
