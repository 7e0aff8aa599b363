/*
 * Obtains a MeasurementsService by calling measurementService on the held KoinModule, passing two
 * dependencies resolved from the scope by the parameter types that function declares.
 */
package app.di

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MeasurementsServiceDefinition(val module: KoinModule):  Function2<Scope, ParametersHolder, MeasurementsService>{
    override fun invoke(scope: Scope, params: ParametersHolder) = with(module) {
        measurementService(
            scope.get(),
            scope.get()
        )
    }
}
