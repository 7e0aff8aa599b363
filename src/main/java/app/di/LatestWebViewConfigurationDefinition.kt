/*
 * Creates the GetLatestWebViewConfiguration use case for Koin, resolving its single constructor
 * dependency from the scope by inferred type.
 */
package app.di

import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LatestWebViewConfigurationDefinition : Function2<Scope, ParametersHolder, GetLatestWebViewConfiguration> {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetLatestWebViewConfiguration(
        scope.get()
    )
}
