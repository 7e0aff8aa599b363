/*
 * Koin definition that builds the exposed function returned by getAllowedPii, wiring in the device
 * info repository resolved from the calling scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters holder is never read, so the result depends only on which DeviceInfoRepository
 * the scope supplies.
 */
internal val AllowedPiiProvider : Function2<Scope, ParametersHolder, ExposedFunction> = { scope: Scope,
                                                 parameters: ParametersHolder ->
    getAllowedPii(scope.get(DeviceInfoRepository::class,
    null, null))
}
