/*
 * Produces the download ExposedFunction by binding a CacheFile and an AdObject taken from the
 * calling scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object ExposedFunctionDownloadFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * AdObject is resolved unqualified from the scope, so this only works in a scope that provides
     * an AdObject.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExposedFunction = download(
        scope.get<CacheFile>(null, null),
        scope.get<AdObject>(null, null),
    )
}
