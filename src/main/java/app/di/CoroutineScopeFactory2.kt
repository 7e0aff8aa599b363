package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.StringQualifier

internal class CoroutineScopeFactory2(val module: KoinModule) : Lambda<CoroutineScope>(2), Function2<Scope, ParametersHolder, CoroutineScope> {

    /**
     * The tags "sdk" and "public_job" pick which CoroutineExceptionHandler and Job go to showCoroutineScope. The
     * second argument is unused.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): CoroutineScope {
        val dispatchers = factory.get<ISDKDispatchers>(ISDKDispatchers::class, null, null)
        val sdkHandler = factory.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class, StringQualifier("sdk"), null)
        return module.showCoroutineScope(dispatchers, sdkHandler, factory.get<Job>(Job::class, StringQualifier("public_job"), null))
    }
}
