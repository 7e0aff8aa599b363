/*
 * Koin definition that supplies the Android Context by asking the wrapped KoinModule, not by
 * resolving it from the scope.
 */
package app.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidContextFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, Context> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
    // Scope and parameters are ignored; each call returns whatever module.androidContext() gives
    // back.
    return module.androidContext()
  }
}
