/*
 * Builds GetAndroidInitializationCompletedRequest from the payload universal-request builder and
 * the device-info repository, both taken from the Koin scope by type alone.
 */
package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state. The two lookups must stay in the same order as the constructor's
 * parameters.
 */
object InitCompletedRequestFactory : Function2<Scope, ParametersHolder, GetAndroidInitializationCompletedRequest> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      GetAndroidInitializationCompletedRequest = GetAndroidInitializationCompletedRequest(scope.get<GetUniversalRequestForPayLoad>(null,null),
      scope.get<DeviceInfoRepository>(null,null))
}
