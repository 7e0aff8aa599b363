package app.di

import com.unity3d.services.core.device.VolumeChangeContentObserver
import kotlin.jvm.internal.Lambda

internal class VolumeChangeObserverFactory : Lambda<VolumeChangeContentObserver>(2), Function2<z5.a_2, w5.a_2, VolumeChangeContentObserver> {

    /**
     * Both arguments are ignored. Every call returns a fresh VolumeChangeContentObserver that has
     * no dependencies.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): VolumeChangeContentObserver {
        return VolumeChangeContentObserver()
    }

    companion object {
        @JvmField
        val INSTANCE = VolumeChangeObserverFactory()
    }
}
