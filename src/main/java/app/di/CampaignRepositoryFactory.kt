/*
 * Koin definition that produces an AndroidCampaignRepository wired to the scope's
 * GetSharedDataTimestamps, looked up without a qualifier; lookup parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

val CampaignRepositoryFactory: Function2<Scope, ParametersHolder, AndroidCampaignRepository> = { scope, _ ->
    AndroidCampaignRepository(
        scope.get<GetSharedDataTimestamps>(GetSharedDataTimestamps::class, null, null)
    )
}
