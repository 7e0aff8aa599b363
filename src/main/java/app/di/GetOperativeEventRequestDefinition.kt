package app.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal object GetOperativeEventRequestDefinition : Function2<z5.a_2, w5.a_2, GetOperativeEventRequest> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): GetOperativeEventRequest {
        // Combines the byte-string id helper with the device, session and campaign repositories,
        // each requested by class with no name; parameters go unused.
        return GetOperativeEventRequest(
            scope.e<GetByteStringId>(GetByteStringId::class, null, null),
            scope.e<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
            scope.e<SessionRepository>(SessionRepository::class, null, null),
            scope.e<CampaignRepository>(CampaignRepository::class, null, null),
        )
    }
}
