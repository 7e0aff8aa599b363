/*
 * Supplies an ExposedFunction by passing the scope's GetOmData use case to omGetData.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData

internal object OmGetDataExposedFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        // Unlike the impression and finish-session functions, this one takes no AdObject.
        return omGetData(scope.get<GetOmData>(GetOmData::class, null, null))
    }
}
