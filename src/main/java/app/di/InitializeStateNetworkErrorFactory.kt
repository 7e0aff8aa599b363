package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import kotlin.jvm.internal.Lambda

internal class InitializeStateNetworkErrorFactory : Lambda<InitializeStateNetworkError>(2), Function2<Scope, ParametersHolder, InitializeStateNetworkError> {

    /**
     * Each call builds a new InitializeStateNetworkError from the ISDKDispatchers. The second
     * argument is ignored.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): InitializeStateNetworkError {
        return InitializeStateNetworkError(factory.get<ISDKDispatchers>(ISDKDispatchers::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = InitializeStateNetworkErrorFactory()
    }
}
