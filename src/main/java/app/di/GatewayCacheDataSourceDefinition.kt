/*
 * Builds the gateway cache ByteStringDataSource by handing the KoinModule's gatewayCacheDataStore
 * a data store looked up under a named qualifier.
 */
package app.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GatewayCacheDataSourceDefinition(private val module: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(module) {
        gatewayCacheDataStore(
            dataStore = scope.get(
            qualifier = StringQualifier("gateway_cache.pb"),
        )
        )
    }
}
