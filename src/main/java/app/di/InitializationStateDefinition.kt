package app.di

import com.unity3d.ads.core.domain.CommonGetInitializationState
import z5.Scope
import w5.ParametersHolder

object InitializationStateDefinition : Function2<Scope, ParametersHolder, CommonGetInitializationState> {
    /**
     * The single argument's type is inferred from the constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CommonGetInitializationState(
        scope.get()
    )
}
