/*
 * Supplies Koin with the ExposedFunction returned by setPrivacyFsm, passing one dependency whose
 * type is inferred from setPrivacyFsm's parameter and resolved from the scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SetPrivacyFsmExposedFunctionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        return setPrivacyFsm(scope.get())
    }
}
