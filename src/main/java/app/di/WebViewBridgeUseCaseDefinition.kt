package app.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import z5.Scope
import w5.ParametersHolder

object WebViewBridgeUseCaseDefinition : Function2<Scope, ParametersHolder, GetCommonWebViewBridgeUseCase> {
    /**
     * Takes no dependencies. Each invoke builds a new instance and ignores params.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetCommonWebViewBridgeUseCase()
}
