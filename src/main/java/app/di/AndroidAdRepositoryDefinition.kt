/*
 * Supplies Koin with an AndroidAdRepository built with no arguments, so nothing is resolved from
 * the scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.AndroidAdRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AndroidAdRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidAdRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = AndroidAdRepository()
}
