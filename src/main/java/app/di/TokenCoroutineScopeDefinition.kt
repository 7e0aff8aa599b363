package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import f4.k0_2
import f4.n0_2
import f4.z1_2
import x5.c_2

/**
 * The token scope is built from dispatchers plus two named values: k0_2 under "sdk" and z1_2 under
 * "public_job".
 */
internal class TokenCoroutineScopeDefinition(private val module: KoinModule) : (z5.a_2, w5.a_2) -> n0_2 {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): n0_2 {
        return module.getTokenCoroutineScope(scope.e(ISDKDispatchers::class, null, null),
            scope.e(k0_2::class, c_2("sdk"), null),
            scope.e(z1_2::class, c_2("public_job"), null))
    }
}
