/*
 * Builds an AndroidCacheRepository for Koin from four dependencies resolved from the given scope,
 * three of them chosen by string qualifier.
 */
package app.di

import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AndroidCacheRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidCacheRepository> {
    /**
     * Argument order must follow the constructor; each qualifier string must match a registered
     * binding exactly, or Koin fails resolution at runtime.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AndroidCacheRepository(
        scope.get(qualifier = StringQualifier("io_dispatcher")),
        scope.get(qualifier = StringQualifier("local")),
        scope.get(qualifier = StringQualifier("remote")),
        scope.get()
    )
}
