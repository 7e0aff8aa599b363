/*
 * Supplies a Koin definition that returns the ExposedFunction built by clearStorage, which takes
 * no dependencies from the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.clearStorage

internal object ClearStorageExposedFunctionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExposedFunction {
        return clearStorage()
    }
}
