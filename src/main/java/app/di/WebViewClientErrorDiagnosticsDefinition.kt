/*
 * Builds AndroidSendWebViewClientErrorDiagnostics around the SendDiagnosticEvent found in the
 * scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal object WebViewClientErrorDiagnosticsDefinition : (Scope, ParametersHolder) -> AndroidSendWebViewClientErrorDiagnostics {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidSendWebViewClientErrorDiagnostics {
        // The lookup asks for the SendDiagnosticEvent type, so whichever implementation is bound
        // to that type is injected.
        return AndroidSendWebViewClientErrorDiagnostics(scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null))
    }
}
