package app.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent

/**
 * The only dependency is SendDiagnosticEvent, requested by that type rather than as
 * AndroidSendDiagnosticEvent.
 */
internal object WebViewClientErrorDiagnosticsDefinition : (z5.a_2, w5.a_2) -> AndroidSendWebViewClientErrorDiagnostics {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): AndroidSendWebViewClientErrorDiagnostics {
        return AndroidSendWebViewClientErrorDiagnostics(scope.e(SendDiagnosticEvent::class, null, null))
    }
}
