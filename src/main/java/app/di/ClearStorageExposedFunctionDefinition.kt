package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.clearStorage

internal object ClearStorageExposedFunctionDefinition : Function2<z5.a_2, w5.a_2, ExposedFunction> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): ExposedFunction {
        // Reads neither scope nor parameters; simply calls clearStorage() on every invoke.
        return clearStorage()
    }
}
