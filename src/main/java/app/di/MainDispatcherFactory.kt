package app.di

import com.unity3d.services.core.di.KoinModule
import f4.j0_2
import kotlin.jvm.internal.Lambda

internal class MainDispatcherFactory(val module: KoinModule) : Lambda<j0_2>(2), Function2<z5.a_2, w5.a_2, j0_2> {

    /**
     * Ignores both arguments and defers entirely to module.mainDispatcher().
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): j0_2 {
        return module.mainDispatcher()
    }
}
