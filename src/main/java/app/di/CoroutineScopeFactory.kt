package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import coroutines.CoroutineScope
import coroutines.PublicJob
import coroutines.SdkCoroutineScope
import kotlin.jvm.functions.Function2
import params.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

/**
 * Combines the SDK dispatchers with the scope named "sdk" and the job named "public_job". Each
 * name must match the one it was registered under.
 */
internal class CoroutineScopeFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, CoroutineScope> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
    return module.loadCoroutineScope(scope.get(ISDKDispatchers::class,
        null, null),
        scope.get(SdkCoroutineScope::class,
            NamedQualifier("sdk"), null),
        scope.get(PublicJob::class,
            NamedQualifier("public_job"), null))
  }
}
