/*
 * Builds a GetAndroidAdPlayerContext from the device-info and session repositories found in the
 * calling Scope; the ParametersHolder plays no part.
 */
package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidAdPlayerContextDefinition: Function2<Scope, ParametersHolder, GetAndroidAdPlayerContext> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAndroidAdPlayerContext {
        val deviceInfoRepository = scope.get<DeviceInfoRepository>()
        val sessionRepository = scope.get<SessionRepository>()
        // The constructor takes device info first and session second, which is the reverse of
        // HandleAndroidGatewayUniversalResponse's order below, so keep each call's argument order
        // as written.
        return GetAndroidAdPlayerContext(deviceInfoRepository, sessionRepository)
    }
}
