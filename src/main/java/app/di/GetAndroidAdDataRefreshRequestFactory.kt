/*
 * Koin definition that builds GetAndroidAdDataRefreshRequest from the universal request builder
 * and the session, device info and campaign repositories.
 */
package app.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All four dependencies are resolved without qualifiers and passed in the order the constructor
 * takes: request builder, session, device info, campaign. If any one is missing, Koin fails to
 * build this object.
 */
internal val GetAndroidAdDataRefreshRequestFactory: Function2<Scope, ParametersHolder, GetAndroidAdDataRefreshRequest> = { scope: Scope,
        parameters: ParametersHolder ->
  GetAndroidAdDataRefreshRequest(
    scope.get(
        GetUniversalRequestForPayLoad::class,
        null,
        null
    ),
    scope.get(SessionRepository::class, null,
        null),
    scope.get(
        DeviceInfoRepository::class,
        null,
        null
    ),
    scope.get(CampaignRepository::class, null,
        null)
  )
}
