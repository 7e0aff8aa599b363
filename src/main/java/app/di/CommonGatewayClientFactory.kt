/*
 * Koin factory that assembles a CommonGatewayClient from four unqualified lookups: HttpClient,
 * HandleGatewayUniversalResponse, SendDiagnosticEvent and SessionRepository.
 */
package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonGatewayClientFactory: Function2<Scope, ParametersHolder, CommonGatewayClient> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGatewayClient {
    // Arguments must follow the CommonGatewayClient constructor order; Koin resolves them left to
    // right and throws on the first type it cannot find.
    return CommonGatewayClient(scope.get(HttpClient::class, null, null), scope.get(HandleGatewayUniversalResponse::class, null, null),
        scope.get(SendDiagnosticEvent::class, null, null), scope.get(SessionRepository::class, null, null))
  }
}
