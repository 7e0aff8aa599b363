/*
 * Registers the connection-type exposed function, produced by getConnectionType over the scope's
 * DeviceInfoRepository, as an ExposedFunction.
 */
package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getConnectionType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object ConnectionTypeExposedFunctionFactory : Function2<Scope, ParametersHolder, ExposedFunction> {
    /**
     * Returns whatever ExposedFunction getConnectionType builds; the unqualified repository lookup
     * must succeed first.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExposedFunction = getConnectionType(
        scope.get<DeviceInfoRepository>(null, null),
    )
}
