/*
 * Adapts an existing KoinModule into a Koin definition that yields an SDKMetricsSender.
 */
package app.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SDKMetricsSenderProvider(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, SDKMetricsSender> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SDKMetricsSender {
        // The scope and parameters are ignored, and the result comes entirely from
        // koinModule.sdkMetrics(). Unlike the other providers this is a class rather than an
        // object, because it must hold the module it delegates to.
        return koinModule.sdkMetrics()
    }
}
