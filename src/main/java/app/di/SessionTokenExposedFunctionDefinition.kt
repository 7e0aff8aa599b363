/*
 * Returns the ExposedFunction that getSessionToken creates from the SessionRepository in the
 * Scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionTokenExposedFunctionDefinition: Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        // Resolved by type alone; the ParametersHolder is ignored.
        val sessionRepository = scope.get<SessionRepository>()
        return getSessionToken(sessionRepository)
    }
}
