package app.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import x5.StringQualifier
import z5.Scope
import w5.ParametersHolder

class GatewayCacheDataSourceDefinition(private val module: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(module) {
        // The qualifier picks the data store registered as "gateway_cache.pb" over others of the
        // same type.
        gatewayCacheDataStore(
            dataStore = scope.get(
            qualifier = StringQualifier("gateway_cache.pb"),
        )
        )
    }
}
