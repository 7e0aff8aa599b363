package app.di

import com.unity3d.services.core.di.KoinModule
import f4.CoroutineDispatcher
import kotlin.jvm.functions.Function2
import w5.ParametersHolder
import z5.Scope

internal class IoDispatcherFactory(
  private val `module`: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher {
    // Delegates to the module; the scope and parameters play no part in the result.
    return module.ioDispatcher()
  }
}
