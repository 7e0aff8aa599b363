/*
 * Koin factory that produces the diagnostic ExposedFunction by passing the scope's
 * SendDiagnosticEvent and AdObject to sendDiagnosticEvent, while the ParametersHolder goes unused.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdViewerDiagnosticFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
    // Both lookups are unqualified, and the AdObject is whichever one the given scope provides.
    return sendDiagnosticEvent(scope.get(SendDiagnosticEvent::class, null, null), scope.get(AdObject::class, null, null))
  }
}
