package app.di

import com.unity3d.services.store.StoreWebViewEventSender

/**
 * Needs no dependencies; both inputs are ignored and every call constructs anew.
 */
val StoreWebViewEventSenderFactory: Function2<z5.a_2, w5.a_2, StoreWebViewEventSender> = { _, _ ->
    StoreWebViewEventSender()
}
