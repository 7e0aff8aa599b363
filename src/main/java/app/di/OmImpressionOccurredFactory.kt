package app.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred

/**
 * Requests each argument by class alone, with nulls elsewhere; the second lambda input is ignored.
 */
val OmImpressionOccurredFactory: Function2<z5.a_2, w5.a_2, AndroidOmImpressionOccurred> = { scope, _ ->
    AndroidOmImpressionOccurred(
        scope.e<OpenMeasurementRepository>(OpenMeasurementRepository::class, null, null),
        scope.e<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null)
    )
}
