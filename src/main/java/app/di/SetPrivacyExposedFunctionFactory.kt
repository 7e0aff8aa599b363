/*
 * Koin definition that passes the scope's SessionRepository to setPrivacy and returns the
 * resulting ExposedFunction; lookup parameters are not used.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacy

val SetPrivacyExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> = { scope, _ ->
    setPrivacy(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
