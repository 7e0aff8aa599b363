package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import w5.ParametersHolder
import z5.Scope

object SendPrivacyExposureFunctionFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Wraps SendPrivacyUpdateRequest as an ExposedFunction, so creating it also resolves that
   * request's dependencies.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : ExposedFunction =
      sendPrivacyUpdateRequest(scope.get<SendPrivacyUpdateRequest>(null,null))
}
