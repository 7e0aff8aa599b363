/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.domain.work

import android.content.Context
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository

/**
 * The constructors have empty bodies, so either overload gives the same stateless object.
 */
class BackgroundWorker {
    constructor(context: Context)
    constructor(context: Context, context2: Context)
}

class DiagnosticEventRequestWorkModifier {
    constructor()
    constructor(sessionRepository: SessionRepository, lifecycleDataSource: LifecycleDataSource)
}
