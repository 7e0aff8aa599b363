package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData

/**
 * Wraps GetOmData alone; unlike the other OM functions, no AdObject is passed.
 */
internal object OmGetDataExposedFunctionDefinition : (z5.a_2, w5.a_2) -> ExposedFunction {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): ExposedFunction {
        return omGetData(scope.e(GetOmData::class, null, null))
    }
}
