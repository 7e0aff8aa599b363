/*
 * Creates a GetAndroidAdRequest from five unqualified bindings resolved in the given Koin scope: a
 * universal-request builder for payloads, the session, device-info and campaign repositories, and
 * the web view configuration source.
 */
package app.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAndroidAdRequestProvider : Function2<Scope, ParametersHolder, GetAndroidAdRequest> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAndroidAdRequest {
        // The caller's parametersHolder is never read, so any parameters passed at injection time
        // have no effect. Each get either returns a bound instance or lets Koin's resolution
        // failure propagate before the constructor runs.
        return GetAndroidAdRequest(
            scope.get(GetUniversalRequestForPayLoad::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(DeviceInfoRepository::class, null, null),
            scope.get(CampaignRepository::class, null, null),
            scope.get(WebviewConfigurationDataSource::class, null, null)
        )
    }
}
