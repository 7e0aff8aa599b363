package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import kotlin.jvm.internal.Lambda

internal class CachedFileExposedFunctionFactory : Lambda<ExposedFunction>(2), Function2<z5.a_2, w5.a_2, ExposedFunction> {

    /**
     * Wraps the GetIsFileCache in the ExposedFunction that isFileCached returns. The second
     * argument is unused.
     */
    override fun invoke(scoped: z5.a_2, it: w5.a_2): ExposedFunction {
        return isFileCached(scoped.e<GetIsFileCache>(GetIsFileCache::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = CachedFileExposedFunctionFactory()
    }
}
