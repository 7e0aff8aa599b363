/*
 * Builds UniversalRequestEventSender for Koin from a GatewayClient and a
 * HandleGatewayEventResponse, both resolved from the scope with explicit types.
 */
package app.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UniversalRequestEventSenderDefinition : Function2<Scope, ParametersHolder, UniversalRequestEventSender> {
    /**
     * Arguments follow the constructor order: gateway client first, response handler second.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UniversalRequestEventSender(
        scope.get<GatewayClient>(),
        scope.get<HandleGatewayEventResponse>()
    )
}
