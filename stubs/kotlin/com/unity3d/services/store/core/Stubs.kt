/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.services.store.core

import android.content.Context
import com.unity3d.services.store.StoreWebViewEventSender

interface StoreExceptionHandler

class GatewayStoreExceptionHandler : StoreExceptionHandler {
    constructor()
    constructor(context: Context)
}

class StoreEventListenerFactory(storeWebViewEventSender: StoreWebViewEventSender)
