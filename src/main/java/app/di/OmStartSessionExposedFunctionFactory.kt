package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import kotlin.jvm.internal.Lambda

internal class OmStartSessionExposedFunctionFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {

    override fun invoke(scoped: Scope, it: ParametersHolder): ExposedFunction {
        // Order matters: omStartSession takes the AndroidOmStartSession first and the AdObject
        // second. Both are requested by class alone, with no tag.
        return omStartSession(scoped.get<AndroidOmStartSession>(AndroidOmStartSession::class, null, null), scoped.get<AdObject>(AdObject::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = OmStartSessionExposedFunctionFactory()
    }
}
