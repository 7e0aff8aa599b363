package app.di

import com.unity3d.services.core.device.VolumeChange

internal class VolumeChangeMonitorDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<z5.a_2, w5.a_2, com.unity3d.services.core.device.VolumeChangeMonitor> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): com.unity3d.services.core.device.VolumeChangeMonitor {
        // The module builds the monitor from a VolumeChange requested by class; parameters go
        // unused.
        return module.volumeChangeMonitor(
            scope.e<VolumeChange>(VolumeChange::class, null, null),
        )
    }
}
