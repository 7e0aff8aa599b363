/*
 * Koin factory that builds GetAndroidOpenGLRendererInfo from the scope's SessionRepository alone,
 * ignoring the ParametersHolder; resolution fails with a Koin exception if that repository is
 * unbound.
 */
package app.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidOpenGLRendererInfoFactory: Function2<Scope, ParametersHolder,
    GetAndroidOpenGLRendererInfo> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidOpenGLRendererInfo {
    return GetAndroidOpenGLRendererInfo(scope.get(SessionRepository::class, null, null))
  }
}
