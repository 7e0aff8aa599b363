/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.services.store

import android.content.Context
import com.unity3d.services.store.core.StoreExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Both constructors here ignore their arguments, unlike the SDK class, which keeps and uses them.
 */
class StoreMonitor {
    constructor(context: Context, coroutineScope: CoroutineScope, context2: Context)
    constructor(storeExceptionHandler: StoreExceptionHandler)
}

class StoreWebViewEventSender {
    constructor(context: Context, context2: Context, context3: Context, context4: Context)
    constructor()
}
