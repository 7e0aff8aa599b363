/*
 * Koin factory that builds an AndroidBoldExperimentHandler from two qualified bindings: the
 * ByteStringDataSource named "gateway_cache.pb" and the CoroutineDispatcher named "io_dispatcher".
 */
package app.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidBoldExperimentHandlerFactory: Function2<Scope, ParametersHolder,
    AndroidBoldExperimentHandler> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidBoldExperimentHandler {
    // Each qualifier must equal its registered name exactly, since dispatchers here are told apart
    // only by names like "io_dispatcher" and "main_dispatcher".
    return AndroidBoldExperimentHandler(scope.get(ByteStringDataSource::class, StringQualifier(value = "gateway_cache.pb"),
        null), scope.get(CoroutineDispatcher::class, StringQualifier(value = "io_dispatcher"), null))
  }
}
