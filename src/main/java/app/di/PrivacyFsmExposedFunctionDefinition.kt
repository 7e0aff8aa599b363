/*
 * Provides Koin with the ExposedFunction returned by getPrivacyFsm, which receives the
 * SessionRepository resolved from the current scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PrivacyFsmExposedFunctionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * The declared return type keeps this binding typed as ExposedFunction, whatever narrower type
     * getPrivacyFsm returns.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        return getPrivacyFsm(scope.get<SessionRepository>())
    }
}
