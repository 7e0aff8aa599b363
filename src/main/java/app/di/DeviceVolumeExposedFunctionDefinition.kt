package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume

internal object DeviceVolumeExposedFunctionDefinition : Function2<z5.a_2, w5.a_2, ExposedFunction> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): ExposedFunction {
        // The only dependency is the device info repository, requested by class; parameters go
        // unused.
        return getDeviceVolume(
            scope.e<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
        )
    }
}
