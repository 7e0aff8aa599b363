package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.internal.Lambda

internal class InitializeStateNetworkErrorFactory : Lambda<InitializeStateNetworkError>(2), Function2<z5.a_2, w5.a_2, InitializeStateNetworkError> {

    /**
     * Each call builds a new InitializeStateNetworkError from the ISDKDispatchers. The second
     * argument is ignored.
     */
    override fun invoke(factory: z5.a_2, it: w5.a_2): InitializeStateNetworkError {
        return InitializeStateNetworkError(factory.e<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = InitializeStateNetworkErrorFactory()
    }
}
