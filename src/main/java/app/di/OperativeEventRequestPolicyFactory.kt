package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy

/**
 * One of three request-policy factories, each built from the session repository.
 */
val OperativeEventRequestPolicyFactory: Function2<z5.a_2, w5.a_2, GetOperativeEventRequestPolicy> = { scope, _ ->
    GetOperativeEventRequestPolicy(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
