package app.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import w5.ParametersHolder
import x5.StringQualifier
import z5.Scope

object SendPrivacyUpdateRequestFactory : Function2<Scope, ParametersHolder, SendPrivacyUpdateRequest> {
  /**
   * Uses the "other_req" policy, a separate GetRequestPolicy binding from the "ad_req" one used
   * for loads.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : SendPrivacyUpdateRequest =
      SendPrivacyUpdateRequest(scope.get<GetPrivacyUpdateRequest>(null,null),
          scope.get<GetRequestPolicy>(StringQualifier("other_req"),null),
          scope.get<GatewayClient>(null,null))
}
