/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.domain.events

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Every constructor here has an empty body and keeps none of its arguments, so the overloads of a
 * class differ only in which argument types Koin must supply. Several of them take a Context in a
 * slot whose name says otherwise, such as operativeEventDataSource.
 */
interface GetTransactionData

interface GetTransactionRequest

interface HandleGatewayEventResponse

class DiagnosticEventObserver {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest, coroutineDispatcher: CoroutineDispatcher, diagnosticEventRepository: DiagnosticEventRepository, universalRequestDataSource: UniversalRequestDataSource, backgroundWorker: BackgroundWorker)
    constructor(scope: CoroutineScope, initSendDiagnosticEventUseCase: SendDiagnosticEvent, loadSendDiagnosticEventUseCase: SendDiagnosticEvent, diagnosticEventBatchRequest: GetDiagnosticEventBatchRequest)
}

class EventObservers(operativeEventObserver: OperativeEventObserver, diagnosticEventObserver: DiagnosticEventObserver, transactionEventObserver: TransactionEventObserver)

class GetAndroidTransactionData : GetTransactionData {
    constructor(getByteStringId: GetByteStringId)
    constructor(context: Context, context2: Context)
}

class GetCommonTransactionRequest : GetTransactionRequest {
    constructor(deviceInfoRepository: DeviceInfoRepository)
    constructor(sdkPropertiesManager: SDKPropertiesManager, getByteStringId: GetByteStringId)
}

class GetDiagnosticEventBatchRequest {
    constructor()
    constructor(context: Context)
}

class GetDiagnosticEventRequest(getSharedDataTimestamps: GetSharedDataTimestamps)

class GetOperativeEventApi {
    constructor(context: Context, context2: Context, context3: Context)
    constructor(operativeEventRepository: OperativeEventRepository, getOperativeEventRequest: GetOperativeEventRequest)
}

class GetOperativeEventRequest {
    constructor(getOperativeEventApi: GetOperativeEventApi)
    constructor(getByteStringId: GetByteStringId, deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository, campaignRepository: CampaignRepository)
}

class HandleGatewayAndroidEventResponse() : HandleGatewayEventResponse

class OperativeEventObserver {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, coroutineDispatcher: CoroutineDispatcher, operativeEventRepository: OperativeEventRepository, universalRequestDataSource: UniversalRequestDataSource, backgroundWorker: BackgroundWorker)
    constructor(scope: CoroutineScope, operativeEventRepository: OperativeEventRepository, operativeEventDataSource: Context, getOperativeEventRequestPolicy: GetOperativeEventRequestPolicy, gatewayClient: GatewayClient, handleGatewayEventResponse: HandleGatewayEventResponse)
}

class TransactionEventObserver {
    constructor(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad, coroutineDispatcher: CoroutineDispatcher, transactionEventRepository: TransactionEventRepository, gatewayClient: GatewayClient, getRequestPolicy: GetRequestPolicy, byteStringDataSource: ByteStringDataSource)
    constructor(iSDKDispatchers: ISDKDispatchers, coroutineScope: CoroutineScope, context: Context, context2: Context, context3: Context, context4: Context)
}

class UniversalRequestEventSender {
    constructor(gatewayClient: GatewayClient, handleGatewayEventResponse: HandleGatewayEventResponse)
    constructor(universalRequestDataSource: UniversalRequestDataSource, context: Context, context2: Context, context3: Context)
}
