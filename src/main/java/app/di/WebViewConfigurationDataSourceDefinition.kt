/*
 * Supplies a Koin definition function that builds WebviewConfigurationDataSource around a
 * DataStore of WebViewConfiguration, looked up in the calling scope under a string qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import unnamed.WebViewConfiguration
import org.koin.core.qualifier.StringQualifier

internal object WebViewConfigurationDataSourceDefinition : Function2<Scope, ParametersHolder, com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource {
        // Koin keys the lookup by the raw DataStore class because the generic argument is erased.
        // The "webview_config.pb" qualifier is therefore what picks this DataStore out from any
        // other DataStore binding.
        return WebviewConfigurationDataSource(
            scope.get<DataStore<WebViewConfiguration>>(DataStore::class, StringQualifier("webview_config.pb"), null),
        )
    }
}
