/*
 * Koin definition for the omImpression exposed function, built from the OmImpressionOccurred use
 * case and the AdObject resolved from the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

internal object OmImpressionExposedFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        // Both lookups are unnamed; if either binding is missing, Koin throws before omImpression
        // runs.
        return omImpression(scope.get<OmImpressionOccurred>(OmImpressionOccurred::class, null, null), scope.get<AdObject>(AdObject::class, null, null))
    }
}
