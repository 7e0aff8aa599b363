package app.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import kotlin.jvm.internal.Lambda

internal class DiagnosticEventBatchRequestFactory : Lambda<GetDiagnosticEventBatchRequest>(2), Function2<z5.a_2, w5.a_2, GetDiagnosticEventBatchRequest> {

    /**
     * There are no dependencies. Both arguments are ignored, and each call returns a new
     * GetDiagnosticEventBatchRequest.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }

    companion object {
        @JvmField
        val INSTANCE = DiagnosticEventBatchRequestFactory()
    }
}
