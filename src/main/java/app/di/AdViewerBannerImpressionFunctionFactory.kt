/*
 * Koin factory that ignores its ParametersHolder and returns the ExposedFunction made by
 * incrementBannerImpressionCount from the scope's SessionRepository.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdViewerBannerImpressionFunctionFactory: Function2<Scope, ParametersHolder,
    ExposedFunction> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
    // Koin throws here if no unqualified SessionRepository is registered.
    return incrementBannerImpressionCount(scope.get(SessionRepository::class, null, null))
  }
}
