/*
 * Gives Koin a CommonGetInitializationState built from one dependency, looked up in the current
 * scope by the constructor's parameter type.
 */
package app.di

import com.unity3d.ads.core.domain.CommonGetInitializationState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializationStateDefinition : Function2<Scope, ParametersHolder, CommonGetInitializationState> {
    override fun invoke(scope: Scope, params: ParametersHolder) = CommonGetInitializationState(
        scope.get()
    )
}
