package app.di

import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import z5.Scope
import w5.ParametersHolder

object LatestWebViewConfigurationDefinition : Function2<Scope, ParametersHolder, GetLatestWebViewConfiguration> {
    /**
     * The single dependency is resolved by the constructor's parameter type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetLatestWebViewConfiguration(
        scope.get()
    )
}
