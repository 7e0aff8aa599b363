/*
 * Creates the HandleAndroidGatewayUniversalResponse used for gateway responses, passing it the
 * session and device-info repositories from the Scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidGatewayResponseHandlerDefinition: Function2<Scope, ParametersHolder, HandleAndroidGatewayUniversalResponse> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HandleAndroidGatewayUniversalResponse {
        val sessionRepository = scope.get<SessionRepository>()
        val deviceInfoRepository = scope.get<DeviceInfoRepository>()
        // Session comes before device info here, which is the opposite of
        // GetAndroidAdPlayerContext's constructor above.
        return HandleAndroidGatewayUniversalResponse(sessionRepository, deviceInfoRepository)
    }
}
