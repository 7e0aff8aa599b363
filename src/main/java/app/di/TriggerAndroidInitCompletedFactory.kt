/*
 * Koin factory that wires TriggerAndroidInitializationCompletedRequest from
 * GetInitializationCompletedRequest, the GetRequestPolicy bound under "init_req", a GatewayClient
 * and SendDiagnosticEvent.
 */
package app.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object TriggerAndroidInitCompletedFactory: Function2<Scope, ParametersHolder, TriggerAndroidInitializationCompletedRequest> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TriggerAndroidInitializationCompletedRequest {
    // GatewayClient is requested by its interface type, so the client used is whatever the scope
    // binds to it; the "init_req" qualifier must match the registered name or resolution fails.
    return TriggerAndroidInitializationCompletedRequest(scope.get(GetInitializationCompletedRequest::class, null, null), scope.get(GetRequestPolicy::class, StringQualifier(
        value = "init_req"), null), scope.get(GatewayClient::class, null, null), scope.get(SendDiagnosticEvent::class, null, null))
  }
}
