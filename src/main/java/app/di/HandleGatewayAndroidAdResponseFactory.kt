/*
 * Assembles HandleGatewayAndroidAdResponse for Koin from fourteen dependencies in the calling
 * scope, ignoring the call-time parameters. It pulls in repositories, web view container and
 * bridge use cases, request execution, diagnostic and operative event helpers, the web view
 * configuration getter, the ad player scope and open measurement. Only the dispatcher is
 * qualified, as "default_dispatcher"; every other dependency is resolved by type alone.
 */
package app.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Stateless object; each invoke resolves the dependencies again from the scope it is given.
 */
private object HandleGatewayAndroidAdResponseFactory : Function2<Scope, ParametersHolder, HandleGatewayAndroidAdResponse> {
    /**
     * Arguments are resolved left to right in constructor order; Koin throws on the first missing
     * definition, so all fourteen must be registered, including AdPlayerScope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HandleGatewayAndroidAdResponse = HandleGatewayAndroidAdResponse(
        scope.get<AdRepository>(null, null),
        scope.get<AndroidGetWebViewContainerUseCase>(null, null),
        scope.get<GetWebViewBridgeUseCase>(null, null),
        scope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher"), null),
        scope.get<DeviceInfoRepository>(null, null),
        scope.get<HandleInvocationsFromAdViewer>(null, null),
        scope.get<SessionRepository>(null, null),
        scope.get<CampaignRepository>(null, null),
        scope.get<ExecuteAdViewerRequest>(null, null),
        scope.get<SendDiagnosticEvent>(null, null),
        scope.get<GetOperativeEventApi>(null, null),
        scope.get<GetLatestWebViewConfiguration>(null, null),
        scope.get<AdPlayerScope>(null, null),
        scope.get<OpenMeasurementRepository>(null, null),
    )
}
