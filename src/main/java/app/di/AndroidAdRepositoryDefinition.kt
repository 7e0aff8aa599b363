package app.di

import com.unity3d.ads.core.data.repository.AndroidAdRepository
import z5.Scope
import w5.ParametersHolder

object AndroidAdRepositoryDefinition : Function2<Scope, ParametersHolder, AndroidAdRepository> {
    /**
     * Built without any dependencies from the scope. params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AndroidAdRepository()
}
