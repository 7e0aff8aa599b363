package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

/**
 * Pairs OmFinishSession with an AdObject taken from the same scope to make one ExposedFunction.
 */
internal object OmFinishSessionExposedFunctionDefinition : (z5.a_2, w5.a_2) -> ExposedFunction {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): ExposedFunction {
        return omFinishSession(scope.e(OmFinishSession::class, null, null), scope.e(AdObject::class, null, null))
    }
}
