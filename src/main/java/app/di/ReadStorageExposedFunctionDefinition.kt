package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.readStorage

/**
 * Needs nothing from scope or parametersHolder, since readStorage() takes no arguments.
 */
internal object ReadStorageExposedFunctionDefinition : (z5.a_2, w5.a_2) -> ExposedFunction {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): ExposedFunction {
        return readStorage()
    }
}
