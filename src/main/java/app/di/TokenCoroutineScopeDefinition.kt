/*
 * Creates the token CoroutineScope by delegating to the KoinModule's getTokenCoroutineScope. Its
 * three inputs are resolved from the scope on every call, and the scope itself is built inside the
 * module method.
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
 * The token scope is built from dispatchers plus two named values: CoroutineExceptionHandler under "sdk" and Job under
 * "public_job".
 */
internal class TokenCoroutineScopeDefinition(private val module: KoinModule) : (Scope, ParametersHolder) -> CoroutineScope {
    /**
     * Arguments go in dispatchers, handler, job order. The qualifier strings must match the
     * registered names exactly, or Koin finds no definition for the handler or the job.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoroutineScope {
        return module.getTokenCoroutineScope(scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class, StringQualifier("sdk"), null),
            scope.get<Job>(Job::class, StringQualifier("public_job"), null))
    }
}
