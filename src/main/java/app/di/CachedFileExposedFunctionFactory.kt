/*
 * Produces the ExposedFunction returned by isFileCached, built around the scope's unqualified
 * GetIsFileCache binding. The declared result type is ExposedFunction, not a concrete class.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached

internal class CachedFileExposedFunctionFactory : Function2<Scope, ParametersHolder, ExposedFunction> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return isFileCached(scope.get<GetIsFileCache>(GetIsFileCache::class, null, null))
    }
}
