/*
 * Wires GetAndroidInitializationRequest to five collaborators: the payload request builder, client
 * info, and the session, device info and legacy user consent repositories.
 */
package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InitializationRequestFactory : Function2<Scope, ParametersHolder, GetAndroidInitializationRequest> {
  /**
   * Every lookup is by type without a qualifier, so each of these types needs an unqualified
   * binding in the scope. The arguments follow the constructor's parameter order.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      GetAndroidInitializationRequest = GetAndroidInitializationRequest(scope.get<GetUniversalRequestForPayLoad>(null,null),
      scope.get<GetClientInfo>(null,null),
      scope.get<SessionRepository>(null,null),
      scope.get<DeviceInfoRepository>(null,null),
      scope.get<LegacyUserConsentRepository>(null,null))
}
