package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.device.VolumeChange

/**
 * Supplies a Koin definition that hands construction of the VolumeChangeMonitor to the module it
 * holds. The definition supplies a VolumeChange resolved from the scope.
 */
internal class VolumeChangeMonitorDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<Scope, ParametersHolder, com.unity3d.services.core.device.VolumeChangeMonitor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.services.core.device.VolumeChangeMonitor {
        // The module's volumeChangeMonitor method decides how the monitor is built; this
        // definition only performs the unqualified VolumeChange lookup.
        return module.volumeChangeMonitor(
            scope.get<VolumeChange>(VolumeChange::class, null, null),
        )
    }
}
