package app.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

/**
 * Diagnostic event requests are built with shared-data timestamps as their only dependency.
 */
internal object DiagnosticEventRequestDefinition : (z5.a_2, w5.a_2) -> GetDiagnosticEventRequest {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): GetDiagnosticEventRequest {
        return GetDiagnosticEventRequest(scope.e(GetSharedDataTimestamps::class, null, null))
    }
}
