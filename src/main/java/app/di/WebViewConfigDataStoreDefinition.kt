package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import f4.j0_2
import unnamed.WebViewConfiguration
import x5.c_2

/**
 * Builds the web view configuration DataStore through the module from a Context and the j0_2
 * requested under "io_dispatcher".
 */
internal class WebViewConfigDataStoreDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<z5.a_2, w5.a_2, DataStore<WebViewConfiguration>> {
    override fun invoke(scope: z5.a_2, parameters: w5.a_2): DataStore<WebViewConfiguration> {
        return module.webViewConfigurationDataStore(
            scope.e<Context>(Context::class, null, null),
            scope.e<j0_2>(j0_2::class, c_2("io_dispatcher"), null),
        )
    }
}
