/*
 * Produces the ExposedFunction returned by omStartSession, built from the scope's
 * AndroidOmStartSession and AdObject bindings.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

internal class OmStartSessionExposedFunctionFactory : Function2<Scope, ParametersHolder, ExposedFunction> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // AdObject is looked up with no qualifier, so the function is tied to whichever AdObject
        // the resolving scope provides.
        return omStartSession(scope.get<AndroidOmStartSession>(AndroidOmStartSession::class, null, null), scope.get<AdObject>(AdObject::class, null, null))
    }
}
