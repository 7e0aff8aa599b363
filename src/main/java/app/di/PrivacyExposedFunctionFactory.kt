/*
 * Koin definition that hands the scope's SessionRepository to getPrivacy and returns the resulting
 * ExposedFunction; the parameters holder is ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacy

val PrivacyExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> = { scope, _ ->
    getPrivacy(
        scope.get<SessionRepository>(SessionRepository::class, null, null)
    )
}
