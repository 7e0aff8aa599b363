/*
 * Registers the omFinishSession exposed function: it resolves the OmFinishSession use case and the
 * AdObject from the scope and passes both to the omFinishSession factory.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

internal object OmFinishSessionExposedFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        // AdObject comes from the same scope, so this definition resolves only where an AdObject
        // binding is reachable.
        return omFinishSession(scope.get<OmFinishSession>(OmFinishSession::class, null, null), scope.get<AdObject>(AdObject::class, null, null))
    }
}
