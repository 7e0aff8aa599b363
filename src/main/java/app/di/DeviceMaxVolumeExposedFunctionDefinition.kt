/*
 * Supplies a Koin definition that returns the ExposedFunction built by getDeviceMaxVolume, giving
 * it the device info repository resolved from the calling scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume

internal object DeviceMaxVolumeExposedFunctionDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExposedFunction {
        return getDeviceMaxVolume(
            scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
        )
    }
}
