/*
 * Builds the InitializeOMAndroidSDK use case from the Android Context, a diagnostic-event sender
 * and the session and open-measurement repositories, all taken from the Scope.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OpenMeasurementSdkInitDefinition : Function2<Scope, ParametersHolder, InitializeOMAndroidSDK> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializeOMAndroidSDK {
        // Each dependency is looked up inline in constructor order (Context, SendDiagnosticEvent,
        // SessionRepository, OpenMeasurementRepository), and all four are resolved without
        // qualifiers.
        return InitializeOMAndroidSDK(
            scope.get<Context>(),
            scope.get<SendDiagnosticEvent>(),
            scope.get<SessionRepository>(),
            scope.get<OpenMeasurementRepository>()
        )
    }
}
