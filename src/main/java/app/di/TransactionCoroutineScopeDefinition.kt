/*
 * Builds the CoroutineScope used for transactions by taking the SDK dispatchers, an error handler
 * and a parent Job from the Scope and passing them to a KoinModule.
 */
package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class TransactionCoroutineScopeDefinition(private val koinModule: KoinModule): Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoroutineScope {
        val dispatchers = scope.get<ISDKDispatchers>()
        // Takes the CoroutineExceptionHandler registered under "sdk"; any other handler binding is
        // not used here.
        val sdkErrorHandler = scope.get<CoroutineExceptionHandler>(named("sdk"))
        // The Job registered as "public_job" is passed along with the dispatchers and handler, so
        // the transaction scope gets that shared Job rather than one of its own.
        val publicJob = scope.get<Job>(named("public_job"))
        return koinModule.transactionCoroutineScope(dispatchers, sdkErrorHandler, publicJob)
    }
}
