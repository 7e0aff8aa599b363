/*
 * Supplies a Koin definition function that builds GetOperativeEventRequest from four dependencies
 * resolved in the calling scope: a byte-string id source and the device info, session and campaign
 * repositories.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal object GetOperativeEventRequestDefinition : Function2<Scope, ParametersHolder, GetOperativeEventRequest> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetOperativeEventRequest {
        // Order matters because the constructor takes these positionally. Each lookup is
        // unqualified, so Koin supplies the default binding of each type and throws if any one of
        // them is missing.
        return GetOperativeEventRequest(
            scope.get<GetByteStringId>(GetByteStringId::class, null, null),
            scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
            scope.get<SessionRepository>(SessionRepository::class, null, null),
            scope.get<CampaignRepository>(CampaignRepository::class, null, null),
        )
    }
}
