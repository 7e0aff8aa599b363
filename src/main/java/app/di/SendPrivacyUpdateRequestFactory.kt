/*
 * Builds SendPrivacyUpdateRequest from the privacy update request builder, the gateway client and
 * the request policy bound under "other_req".
 */
package app.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SendPrivacyUpdateRequestFactory : Function2<Scope, ParametersHolder, SendPrivacyUpdateRequest> {
  /**
   * The "other_req" qualifier selects the GetRequestPolicy bound under that name rather than the
   * "ad_req" binding that LoadFactory uses. The other two lookups go by type.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : SendPrivacyUpdateRequest =
      SendPrivacyUpdateRequest(scope.get<GetPrivacyUpdateRequest>(null,null),
          scope.get<GetRequestPolicy>(StringQualifier("other_req"),null),
          scope.get<GatewayClient>(null,null))
}
