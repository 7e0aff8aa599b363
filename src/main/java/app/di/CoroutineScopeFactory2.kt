package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import f4.k0_2
import f4.n0_2
import f4.z1_2
import kotlin.jvm.internal.Lambda
import x5.c_2

internal class CoroutineScopeFactory2(val module: KoinModule) : Lambda<n0_2>(2), Function2<z5.a_2, w5.a_2, n0_2> {

    /**
     * The tags "sdk" and "public_job" pick which k0_2 and z1_2 go to showCoroutineScope. The
     * second argument is unused.
     */
    override fun invoke(factory: z5.a_2, it: w5.a_2): n0_2 {
        val dispatchers = factory.e<ISDKDispatchers>(ISDKDispatchers::class, null, null)
        val sdkHandler = factory.e<k0_2>(k0_2::class, c_2("sdk"), null)
        return module.showCoroutineScope(dispatchers, sdkHandler, factory.e<z1_2>(z1_2::class, c_2("public_job"), null))
    }
}
