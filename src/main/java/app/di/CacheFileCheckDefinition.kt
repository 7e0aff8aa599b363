/*
 * Creates a CommonGetIsFileCache for Koin, resolving both constructor arguments from the scope by
 * the types the constructor expects.
 */
package app.di

import com.unity3d.ads.core.domain.CommonGetIsFileCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CacheFileCheckDefinition : Function2<Scope, ParametersHolder, CommonGetIsFileCache> {
    override fun invoke(scope: Scope, params: ParametersHolder) = CommonGetIsFileCache(
        scope.get(), scope.get()
    )
}
