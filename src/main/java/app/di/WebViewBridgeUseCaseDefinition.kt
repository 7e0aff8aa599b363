/*
 * Gives Koin a GetCommonWebViewBridgeUseCase created with no arguments, so this definition
 * resolves nothing from the scope.
 */
package app.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WebViewBridgeUseCaseDefinition : Function2<Scope, ParametersHolder, GetCommonWebViewBridgeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetCommonWebViewBridgeUseCase()
}
