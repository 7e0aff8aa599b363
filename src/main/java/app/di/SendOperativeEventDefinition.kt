/*
 * Provides Koin with the ExposedFunction built by sendOperativeEvent from the scope's
 * GetOperativeEventApi and AdObject.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SendOperativeEventDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        // AdObject comes from the same scope, so this definition resolves only where an AdObject
        // binding is reachable; otherwise Koin fails.
        return sendOperativeEvent(
            scope.get<GetOperativeEventApi>(),
            scope.get<AdObject>()
        )
    }
}
