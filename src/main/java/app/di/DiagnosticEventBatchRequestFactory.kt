package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import kotlin.jvm.internal.Lambda

internal class DiagnosticEventBatchRequestFactory : Lambda<GetDiagnosticEventBatchRequest>(2), Function2<Scope, ParametersHolder, GetDiagnosticEventBatchRequest> {

    /**
     * There are no dependencies. Both arguments are ignored, and each call returns a new
     * GetDiagnosticEventBatchRequest.
     */
    override fun invoke(single: Scope, it: ParametersHolder): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }

    companion object {
        @JvmField
        val INSTANCE = DiagnosticEventBatchRequestFactory()
    }
}
