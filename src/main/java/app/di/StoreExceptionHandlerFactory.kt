/*
 * Koin definition that constructs a GatewayStoreExceptionHandler with no dependencies and ignores
 * both scope and parameters.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.store.core.GatewayStoreExceptionHandler

val StoreExceptionHandlerFactory: Function2<Scope, ParametersHolder, GatewayStoreExceptionHandler> = { _, _ ->
    GatewayStoreExceptionHandler()
}
