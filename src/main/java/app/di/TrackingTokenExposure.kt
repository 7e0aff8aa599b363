/*
 * Produces an ExposedFunction from updateTrackingToken, bound to the AdObject resolved from the
 * Koin scope, so an AdObject binding must exist there.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackingTokenExposure : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) : ExposedFunction =
      updateTrackingToken(scope.get<AdObject>(null,null))
}
