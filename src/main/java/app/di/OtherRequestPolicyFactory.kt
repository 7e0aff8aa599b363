package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy

/**
 * Same session-repository dependency as the ad and operative-event policies.
 */
val OtherRequestPolicyFactory: Function2<z5.a_2, w5.a_2, GetOtherRequestPolicy> = { scope, _ ->
    GetOtherRequestPolicy(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
