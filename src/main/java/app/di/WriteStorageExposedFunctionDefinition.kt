/*
 * Supplies Koin with the ExposedFunction produced by writeStorage, which takes no arguments, so no
 * dependency is resolved from the scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.writeStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WriteStorageExposedFunctionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        return writeStorage()
    }
}
