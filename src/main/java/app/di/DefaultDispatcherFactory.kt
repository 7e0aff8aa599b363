/*
 * Returns a Koin definition that ignores both scope and parameters and delegates to
 * module.defaultDispatcher() whenever the definition is invoked.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher

fun defaultDispatcherFactory(module: KoinModule): Function2<Scope, ParametersHolder, CoroutineDispatcher> = { _, _ ->
    module.defaultDispatcher()
}
