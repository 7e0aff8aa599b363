package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.WebViewConfiguration
import org.koin.core.qualifier.StringQualifier

/**
 * Builds the web view configuration DataStore through the module from a Context and the CoroutineDispatcher
 * requested under "io_dispatcher".
 */
internal class WebViewConfigDataStoreDefinition(
    private val module: com.unity3d.services.core.di.KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<WebViewConfiguration>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<WebViewConfiguration> {
        return module.webViewConfigurationDataStore(
            scope.get<Context>(Context::class, null, null),
            scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null),
        )
    }
}
