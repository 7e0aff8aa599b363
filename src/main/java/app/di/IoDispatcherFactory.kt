/*
 * Koin factory class that returns whatever CoroutineDispatcher the held KoinModule's
 * ioDispatcher() yields; the scope and parameters are unused.
 */
package app.di

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IoDispatcherFactory(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher {
    return module.ioDispatcher()
  }
}
