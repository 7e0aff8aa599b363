/*
 * Koin factory that builds TriggerInitializeListener with the CoroutineDispatcher registered as
 * "main_dispatcher", unlike the factories here that take "io_dispatcher"; no other dependency or
 * parameter is used.
 */
package app.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object TriggerInitializeListenerFactory: Function2<Scope, ParametersHolder,
    TriggerInitializeListener> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TriggerInitializeListener {
    return TriggerInitializeListener(scope.get(CoroutineDispatcher::class, StringQualifier(value = "main_dispatcher"),
        null))
  }
}
