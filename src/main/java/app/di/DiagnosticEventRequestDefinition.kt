/*
 * Koin definition that builds a GetDiagnosticEventRequest by resolving its single dependency,
 * GetSharedDataTimestamps, from the requesting scope on each call.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal object DiagnosticEventRequestDefinition : (Scope, ParametersHolder) -> GetDiagnosticEventRequest {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetDiagnosticEventRequest {
        // The null qualifier selects the unnamed GetSharedDataTimestamps binding.
        return GetDiagnosticEventRequest(scope.get<GetSharedDataTimestamps>(GetSharedDataTimestamps::class, null, null))
    }
}
