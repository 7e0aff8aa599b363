/*
 * Koin definition for the show CoroutineScope: three objects resolved from the caller's scope go
 * to KoinModule.showCoroutineScope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.qualifier.StringQualifier

/**
 * Each invoke resolves afresh from the scope, so the returned CoroutineScope uses whatever
 * instances that scope supplies at that moment.
 */
internal class ShowCoroutineScopeFactory(val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineScope> {

    /**
     * The tags "sdk" and "public_job" pick which CoroutineExceptionHandler and Job go to showCoroutineScope. The
     * second argument is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // The dispatchers are the only unqualified lookup; a missing qualified handler or job
        // makes Koin throw.
        val dispatchers = scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null)
        val sdkHandler = scope.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class, StringQualifier("sdk"), null)
        return module.showCoroutineScope(dispatchers, sdkHandler, scope.get<Job>(Job::class, StringQualifier("public_job"), null))
    }
}
