package app.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

/**
 * The repository depends only on GetSharedDataTimestamps, requested without a qualifier.
 */
val CampaignRepositoryFactory: Function2<z5.a_2, w5.a_2, AndroidCampaignRepository> = { scope, _ ->
    AndroidCampaignRepository(
        scope.e<GetSharedDataTimestamps>(GetSharedDataTimestamps::class, null, null)
    )
}
