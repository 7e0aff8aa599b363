/*
 * Assembles the AndroidLoad use case from these parts: a dispatcher, the ad and ad-player-config
 * request builders, a request policy, the gateway response handler, the session and ad
 * repositories, and the gateway client.
 */
package app.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object LoadFactory : Function2<Scope, ParametersHolder, AndroidLoad> {
  /**
   * Two lookups depend on qualifiers: "default_dispatcher" picks the dispatcher and "ad_req" picks
   * the request policy, not the "other_req" binding that SendPrivacyUpdateRequestFactory uses. The
   * rest resolve by type alone.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : AndroidLoad =
      AndroidLoad(scope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher"),null),
          scope.get<GetAdRequest>(null,null),
          scope.get<GetAdPlayerConfigRequest>(null,null),
          scope.get<GetRequestPolicy>(StringQualifier("ad_req"),null),
          scope.get<HandleGatewayAdResponse>(null,null),
          scope.get<SessionRepository>(null,null),
          scope.get<GatewayClient>(null,null),
          scope.get<AdRepository>(null,null))
}
