/*
 * Builds AndroidSendDiagnosticEvent from the DiagnosticEventRepository and the
 * GetDiagnosticEventRequest resolved from the scope. GetDiagnosticEventRequest is the type that
 * DiagnosticEventRequestDefinition produces.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal object SendDiagnosticEventDefinition : (Scope, ParametersHolder) -> AndroidSendDiagnosticEvent {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidSendDiagnosticEvent {
        // Repository first, request builder second, in the constructor's positional order.
        return AndroidSendDiagnosticEvent(scope.get<DiagnosticEventRepository>(DiagnosticEventRepository::class, null, null),
            scope.get<GetDiagnosticEventRequest>(GetDiagnosticEventRequest::class, null, null))
    }
}
