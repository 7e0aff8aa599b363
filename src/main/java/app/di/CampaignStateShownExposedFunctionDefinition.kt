/*
 * Returns the ExposedFunction that markCampaignStateShown builds from the CampaignRepository and
 * AdObject in the current Scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CampaignStateShownExposedFunctionDefinition: Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        val campaignRepository = scope.get<CampaignRepository>()
        // AdObject is taken from the Scope like any other binding, so this definition works only
        // in a Scope where an AdObject is available.
        val adObject = scope.get<AdObject>()
        return markCampaignStateShown(campaignRepository, adObject)
    }
}
