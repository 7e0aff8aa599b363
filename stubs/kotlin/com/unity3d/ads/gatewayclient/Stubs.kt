/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.gatewayclient

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.network.core.HttpClient

/**
 * CommonGatewayClient stores nothing, so its four-argument and no-argument constructors give
 * identical empty clients.
 */
interface GatewayClient

class CommonGatewayClient : GatewayClient {
    constructor(httpClient: HttpClient, handleGatewayUniversalResponse: HandleGatewayUniversalResponse, sendDiagnosticEvent: SendDiagnosticEvent, sessionRepository: SessionRepository)
    constructor()
}
