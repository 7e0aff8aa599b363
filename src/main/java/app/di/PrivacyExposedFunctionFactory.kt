package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacy

/**
 * Pairs with SetPrivacyExposedFunctionFactory; both take only the session repository.
 */
val PrivacyExposedFunctionFactory: Function2<z5.a_2, w5.a_2, ExposedFunction> = { scope, _ ->
    getPrivacy(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
