/*
 * Koin definition for the load CoroutineScope, built by KoinModule.loadCoroutineScope from three
 * objects resolved in the calling scope.
 */
package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Combines the SDK dispatchers with the scope named "sdk" and the job named "public_job". Each
 * name must match the one it was registered under.
 */
internal class LoadCoroutineScopeFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineScope> {
  /**
   * Resolution happens on every invoke and the parameters are never read; a missing dispatcher,
   * handler or job definition makes Koin throw instead of building the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
    return module.loadCoroutineScope(scope.get(ISDKDispatchers::class,
        null, null),
        scope.get(CoroutineExceptionHandler::class,
            StringQualifier("sdk"), null),
        scope.get(Job::class,
            StringQualifier("public_job"), null))
  }
}
