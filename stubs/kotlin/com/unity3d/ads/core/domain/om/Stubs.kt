/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.domain.om

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The interfaces have no members, and the classes' constructors have empty bodies and keep no
 * arguments. AndroidOmStartSession implements AndroidOmInteraction, not an interface of its own.
 */
interface AndroidOmInteraction

interface GetOmData

interface InitializeOMSDK

interface IsOMActivated

interface OmFinishSession

interface OmImpressionOccurred

class AndroidOmFinishSession : OmFinishSession {
    constructor(iSDKDispatchers: ISDKDispatchers, context: Context, context2: Context)
    constructor(context: Context, context2: Context)
}

class AndroidOmImpressionOccurred : OmImpressionOccurred {
    constructor(openMeasurementRepository: OpenMeasurementRepository, sendDiagnosticEvent: SendDiagnosticEvent)
    constructor(iSDKDispatchers: ISDKDispatchers, context: Context, context2: Context)
}

class AndroidOmStartSession : AndroidOmInteraction {
    constructor(openMeasurementRepository: OpenMeasurementRepository, sendDiagnosticEvent: SendDiagnosticEvent)
    constructor(iSDKDispatchers: ISDKDispatchers, context: Context, context2: Context)
}

class CommonGetOmData : GetOmData {
    constructor(openMeasurementRepository: OpenMeasurementRepository)
    constructor(context: Context, context2: Context)
}

class CommonIsOMActivated(openMeasurementRepository: OpenMeasurementRepository) : IsOMActivated

class InitializeOMAndroidSDK : InitializeOMSDK {
    constructor(context: Context, coroutineDispatcher: CoroutineDispatcher, context2: Context)
    constructor(context: Context, sendDiagnosticEvent: SendDiagnosticEvent, sessionRepository: SessionRepository, openMeasurementRepository: OpenMeasurementRepository)
}
