/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.data.manager

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

interface OmidManager

interface SDKPropertiesManager

interface StorageManager

class AndroidOmidManager : OmidManager {
    constructor()
    constructor(context: Context)
}

class AndroidSDKPropertiesManager : SDKPropertiesManager {
    constructor(context: Context)
    constructor()
}

class AndroidStorageManager(context: Context, context2: Context, context3: Context) : StorageManager

class TransactionEventManager {
    constructor(coroutineScope: CoroutineScope, storeMonitor: StoreMonitor, getTransactionData: GetTransactionData, getTransactionRequest: GetTransactionRequest, transactionEventRepository: TransactionEventRepository, byteStringDataSource: ByteStringDataSource)
    constructor(androidTransactionEventRepository: AndroidTransactionEventRepository, transactionScope: CoroutineScope, sdkDispatchers: ISDKDispatchers)
}
