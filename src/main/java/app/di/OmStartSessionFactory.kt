/*
 * Koin definition that constructs AndroidOmStartSession from two scope lookups,
 * OpenMeasurementRepository and then SendDiagnosticEvent, each by class alone. Parameters passed
 * at resolution are ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

val OmStartSessionFactory: Function2<Scope, ParametersHolder, AndroidOmStartSession> = { scope, _ ->
    AndroidOmStartSession(
        scope.get<OpenMeasurementRepository>(OpenMeasurementRepository::class, null, null),
        scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null)
    )
}
