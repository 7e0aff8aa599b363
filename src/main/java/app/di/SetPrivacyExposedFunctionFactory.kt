package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacy

/**
 * Counterpart of PrivacyExposedFunctionFactory, built from the same session repository type.
 */
val SetPrivacyExposedFunctionFactory: Function2<z5.a_2, w5.a_2, ExposedFunction> = { scope, _ ->
    setPrivacy(
        scope.e<SessionRepository>(SessionRepository::class, null, null)
    )
}
