/*
 * Turns the SendPrivacyUpdateRequest resolved from the Koin scope into an ExposedFunction by
 * passing it to the sendPrivacyUpdateRequest builder.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendPrivacyExposureFunctionFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) : ExposedFunction =
      sendPrivacyUpdateRequest(scope.get<SendPrivacyUpdateRequest>(null,null))
}
