package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import kotlin.jvm.internal.Lambda

internal class OmStartSessionExposedFunctionFactory : Lambda<ExposedFunction>(2), Function2<z5.a_2, w5.a_2, ExposedFunction> {

    override fun invoke(scoped: z5.a_2, it: w5.a_2): ExposedFunction {
        // Order matters: omStartSession takes the AndroidOmStartSession first and the AdObject
        // second. Both are requested by class alone, with no tag.
        return omStartSession(scoped.e<AndroidOmStartSession>(AndroidOmStartSession::class, null, null), scoped.e<AdObject>(AdObject::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = OmStartSessionExposedFunctionFactory()
    }
}
