package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import f4.k0_2
import f4.n0_2
import f4.z1_2
import x5.c_2

internal class CoroutineScopeDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<z5.a_2, w5.a_2, n0_2> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): n0_2 {
        // The scope is built from the dispatchers, the k0_2 named "sdk" and the z1_2 named
        // "public_job".
        return module.initCoroutineScope(
            scope.e<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.e<k0_2>(k0_2::class, c_2("sdk"), null),
            scope.e<z1_2>(z1_2::class, c_2("public_job"), null),
        )
    }
}
