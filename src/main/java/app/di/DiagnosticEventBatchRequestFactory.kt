/*
 * Creates a new GetDiagnosticEventBatchRequest on every call. It takes no dependencies, so nothing
 * is resolved from the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest

internal class DiagnosticEventBatchRequestFactory : Function2<Scope, ParametersHolder, GetDiagnosticEventBatchRequest> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }
}
