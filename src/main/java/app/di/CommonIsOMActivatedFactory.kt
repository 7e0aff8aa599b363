/*
 * Koin definition that builds CommonIsOMActivated from the OpenMeasurementRepository resolved in
 * the calling scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It shares the OpenMeasurementRepository dependency with CommonGetOmData, and both take it
 * through the same unqualified lookup.
 */
internal val CommonIsOMActivatedFactory : Function2<Scope,
        ParametersHolder, CommonIsOMActivated> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  CommonIsOMActivated(
      scope.get(
          OpenMeasurementRepository::class, null,
          null))
}
