package app.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

/**
 * Builds a new StoreMonitor on every call; the second input is unused.
 */
val StoreMonitorFactory: Function2<z5.a_2, w5.a_2, StoreMonitor> = { scope, _ ->
    StoreMonitor(
        scope.e<StoreExceptionHandler>(StoreExceptionHandler::class, null, null)
    )
}
