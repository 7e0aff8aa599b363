package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.device.VolumeChangeContentObserver
import kotlin.jvm.internal.Lambda

internal class VolumeChangeObserverFactory : Lambda<VolumeChangeContentObserver>(2), Function2<Scope, ParametersHolder, VolumeChangeContentObserver> {

    /**
     * Both arguments are ignored. Every call returns a fresh VolumeChangeContentObserver that has
     * no dependencies.
     */
    override fun invoke(single: Scope, it: ParametersHolder): VolumeChangeContentObserver {
        return VolumeChangeContentObserver()
    }

    companion object {
        @JvmField
        val INSTANCE = VolumeChangeObserverFactory()
    }
}
