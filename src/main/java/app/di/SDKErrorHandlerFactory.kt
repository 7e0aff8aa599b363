/*
 * Koin factory that builds an SDKErrorHandler from the "io_dispatcher" CoroutineDispatcher plus
 * unqualified AlternativeFlowReader, SendDiagnosticEvent and SDKMetricsSender lookups.
 */
package app.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object SDKErrorHandlerFactory: Function2<Scope, ParametersHolder, SDKErrorHandler> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SDKErrorHandler {
    // Only the dispatcher carries a qualifier; the other three are found by type alone and passed
    // in constructor order.
    return SDKErrorHandler(scope.get(CoroutineDispatcher::class, StringQualifier(value = "io_dispatcher"), null),
        scope.get(AlternativeFlowReader::class, null, null), scope.get(SendDiagnosticEvent::class, null, null), scope.get(SDKMetricsSender::class, null, null))
  }
}
