/*
 * Koin definition that builds CommonGetOmData on top of the OpenMeasurementRepository resolved
 * from the scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository lookup passes no qualifier or parameters, and the call-time parameters are
 * unused.
 */
internal val CommonGetOmDataFactory: Function2<Scope, ParametersHolder, CommonGetOmData> = { scope: Scope,
        parameters: ParametersHolder ->
  CommonGetOmData(
    scope.get(
        OpenMeasurementRepository::class,
        null,
        null
    )
  )
}
