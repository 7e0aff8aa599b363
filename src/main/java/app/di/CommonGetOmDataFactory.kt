package app.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import kotlin.jvm.functions.Function2
import params.ParametersHolder
import scopes.Scope

/**
 * Looks up the unnamed OpenMeasurementRepository binding. Any parameters passed at lookup time are
 * ignored.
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
