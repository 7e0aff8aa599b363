/*
 * Koin definition that obtains the HttpClient from KoinModule.provideHttpClient. It first resolves
 * the local config file reader, the alternative flow reader, the SDK dispatchers, the diagnostic
 * event sender and the Android Context from the scope.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The module is held so that client construction stays in KoinModule, while this class only
 * gathers the arguments.
 */
internal class HttpClientFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, HttpClient> {
  /**
   * The parameters holder is not used; every input comes from the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient {
    // The arguments are resolved in the order listed and then passed positionally. A lookup that
    // fails stops the call before provideHttpClient runs.
    return module.provideHttpClient(
        scope.get(ConfigFileFromLocalStorage::class, null, null),
        scope.get(AlternativeFlowReader::class, null, null),
        scope.get(ISDKDispatchers::class, null, null),
        scope.get(SendDiagnosticEvent::class, null, null),
        scope.get(Context::class, null, null)
    )
  }
}
