/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.services

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exceptions passed to handleException are discarded: nothing is logged, rethrown or sent, and the
 * constructor arguments are not kept.
 */
class SDKErrorHandler : CoroutineExceptionHandler {
    constructor(coroutineDispatcher: CoroutineDispatcher, alternativeFlowReader: AlternativeFlowReader, sendDiagnosticEvent: SendDiagnosticEvent, sDKMetricsSender: SDKMetricsSender)
    constructor()
    override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
