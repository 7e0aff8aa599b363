package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import unnamed.WebViewConfiguration
import x5.c_2

internal object WebViewConfigurationDataSourceDefinition : Function2<z5.a_2, w5.a_2, com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource {
        // Each call wraps, in a new data source, the DataStore requested under the name
        // "webview_config.pb".
        return WebviewConfigurationDataSource(
            scope.e<DataStore<WebViewConfiguration>>(DataStore::class, c_2("webview_config.pb"), null),
        )
    }
}
