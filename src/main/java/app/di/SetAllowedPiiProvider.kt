/*
 * Koin definition that builds the exposed function returned by setAllowedPii, backed by the
 * DeviceInfoRepository from the scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is the write-side counterpart of AllowedPiiProvider and resolves the same unqualified
 * DeviceInfoRepository.
 */
internal val SetAllowedPiiProvider : Function2<Scope, ParametersHolder, ExposedFunction> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  setAllowedPii(scope.get(DeviceInfoRepository::class,
  null, null))
}
