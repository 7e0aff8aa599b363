/*
 * Koin definition for the init CoroutineScope: it resolves three dependencies from the given scope
 * and hands them to KoinModule.initCoroutineScope, ignoring the parameters.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.qualifier.StringQualifier

internal class InitCoroutineScopeDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * The dispatchers are looked up with no qualifier, while the handler and Job lookups fail
     * unless definitions exist under exactly those names.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CoroutineScope {
        // The scope is built from the dispatchers, the CoroutineExceptionHandler named "sdk" and the Job named
        // "public_job".
        return module.initCoroutineScope(
            scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            scope.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class, StringQualifier("sdk"), null),
            scope.get<Job>(Job::class, StringQualifier("public_job"), null),
        )
    }
}
