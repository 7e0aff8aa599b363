/*
 * Exposes a refresh operation to the ad player as an ExposedFunction. It binds a Refresh use case
 * and an AdObject taken from the current scope.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RefreshAdDataProvider : Function2<Scope, ParametersHolder, ExposedFunction> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExposedFunction {
        // The result is whatever refreshAdData returns for these two arguments, not the Refresh
        // instance itself. The AdObject comes from the scope, so this definition depends on a
        // scope that has an AdObject bound.
        return refreshAdData(
            scope.get(Refresh::class, null, null),
            scope.get(AdObject::class, null, null)
        )
    }
}
