package app.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

/**
 * Takes the same two dependencies, in the same order, as OmImpressionOccurredFactory.
 */
val OmStartSessionFactory: Function2<z5.a_2, w5.a_2, AndroidOmStartSession> = { scope, _ ->
    AndroidOmStartSession(
        scope.e<OpenMeasurementRepository>(OpenMeasurementRepository::class, null, null),
        scope.e<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null)
    )
}
