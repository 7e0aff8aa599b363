/*
 * Gives Koin an AndroidOmFinishSession whose two constructor arguments are each resolved from the
 * scope by their inferred parameter types.
 */
package app.di

import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AndroidOmFinishSessionDefinition: Function2<Scope, ParametersHolder, AndroidOmFinishSession> {
    override fun invoke(scope: Scope, params: ParametersHolder) = AndroidOmFinishSession(
        scope.get(),
        scope.get(),
    )
}
