package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import kotlin.jvm.internal.Lambda

internal class CachedFileExposedFunctionFactory : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {

    /**
     * Wraps the GetIsFileCache in the ExposedFunction that isFileCached returns. The second
     * argument is unused.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): ExposedFunction {
        return isFileCached(scoped.get<GetIsFileCache>(GetIsFileCache::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = CachedFileExposedFunctionFactory()
    }
}
