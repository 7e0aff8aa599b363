/*
 * Koin definition that builds AndroidOmImpressionOccurred from the scope's
 * OpenMeasurementRepository and SendDiagnosticEvent. Both are resolved in that order, by class
 * with no qualifier, and lookup parameters are discarded.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred

val OmImpressionOccurredFactory: Function2<Scope, ParametersHolder, AndroidOmImpressionOccurred> = { scope, _ ->
    AndroidOmImpressionOccurred(
        scope.get<OpenMeasurementRepository>(OpenMeasurementRepository::class, null, null),
        scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null)
    )
}
