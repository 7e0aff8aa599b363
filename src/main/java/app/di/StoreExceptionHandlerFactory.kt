package app.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler

/**
 * Needs no dependencies, so both lambda inputs are ignored.
 */
val StoreExceptionHandlerFactory: Function2<z5.a_2, w5.a_2, GatewayStoreExceptionHandler> = { _, _ ->
    GatewayStoreExceptionHandler()
}
