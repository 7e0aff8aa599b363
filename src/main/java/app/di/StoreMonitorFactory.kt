/*
 * Koin definition that builds a StoreMonitor from whatever the scope resolves for the
 * StoreExceptionHandler type, looked up without a qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

val StoreMonitorFactory: Function2<Scope, ParametersHolder, StoreMonitor> = { scope, _ ->
    StoreMonitor(
        scope.get<StoreExceptionHandler>(StoreExceptionHandler::class, null, null)
    )
}
