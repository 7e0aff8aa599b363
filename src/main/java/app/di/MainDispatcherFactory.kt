package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda

internal class MainDispatcherFactory(val module: KoinModule) : Lambda<CoroutineDispatcher>(2), Function2<Scope, ParametersHolder, CoroutineDispatcher> {

    /**
     * Ignores both arguments and defers entirely to module.mainDispatcher().
     */
    override fun invoke(single: Scope, it: ParametersHolder): CoroutineDispatcher {
        return module.mainDispatcher()
    }
}
