package app.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

/**
 * Sending a diagnostic event combines the event repository with the request builder; both are
 * requested from scope without a name.
 */
internal object SendDiagnosticEventDefinition : (z5.a_2, w5.a_2) -> AndroidSendDiagnosticEvent {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): AndroidSendDiagnosticEvent {
        return AndroidSendDiagnosticEvent(scope.e(DiagnosticEventRepository::class, null, null),
            scope.e(GetDiagnosticEventRequest::class, null, null))
    }
}
