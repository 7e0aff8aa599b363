/*
 * Koin definition that constructs a StoreWebViewEventSender with no arguments, using neither scope
 * nor parameters.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.store.StoreWebViewEventSender

val StoreWebViewEventSenderFactory: Function2<Scope, ParametersHolder, StoreWebViewEventSender> = { _, _ ->
    StoreWebViewEventSender()
}
