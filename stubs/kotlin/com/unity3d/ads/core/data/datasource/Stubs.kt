/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AuidDataProto
import unnamed.WebViewConfiguration

interface AnalyticsDataSource

interface ByteStringDataSource

interface CacheDataSource

interface DeveloperConsentDataSource

interface DynamicDeviceInfoDataSource

interface LegacyUserConsentDataSource

interface LifecycleDataSource

interface MediationDataSource

interface PrivacyDeviceInfoDataSource

interface StaticDeviceInfoDataSource

class AndroidAnalyticsDataSource : AnalyticsDataSource {
    constructor()
    constructor(context: Context, context2: Context)
}

class AndroidDeveloperConsentDataSource : DeveloperConsentDataSource {
    constructor(flattenerRulesUseCase: FlattenerRulesUseCase, jsonStorage: JsonStorage)
    constructor(iSDKDispatchers: ISDKDispatchers, context: Context)
}

class AndroidDynamicDeviceInfoDataSource(context: Context, lifecycleDataSource: LifecycleDataSource) : DynamicDeviceInfoDataSource

class AndroidLegacyUserConsentDataSource : LegacyUserConsentDataSource {
    constructor(flattenerRulesUseCase: FlattenerRulesUseCase, jsonStorage: JsonStorage)
    constructor(context: Context)
}

class AndroidLifecycleDataSource : LifecycleEventObserver, LifecycleDataSource {
    constructor(context: Context, context2: Context)
    constructor()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}

class AndroidLocalCacheDataSource : CacheDataSource {
    constructor()
    constructor(context: Context, context2: Context, context3: Context)
}

class AndroidMediationDataSource(jsonStorage: JsonStorage) : MediationDataSource

class AndroidPrivacyDeviceInfoDataSource : PrivacyDeviceInfoDataSource {
    constructor(context: Context)
    constructor(context: Context, context2: Context)
}

class AndroidRemoteCacheDataSource : CacheDataSource {
    constructor(iSDKDispatchers: ISDKDispatchers, context: Context, context2: Context)
    constructor(httpClient: HttpClient)
}

class AndroidStaticDeviceInfoDataSource : StaticDeviceInfoDataSource {
    constructor(context: Context, context2: Context)
    constructor(context: Context, byteStringDataSource: ByteStringDataSource, byteStringDataSource2: ByteStringDataSource, byteStringDataSource3: ByteStringDataSource, analyticsDataSource: AnalyticsDataSource)
}

class FetchGLInfoDataMigration : DataMigration<AuidDataProto> {
    constructor(getOpenGLRendererInfo: GetOpenGLRendererInfo)
    constructor(context: Context, coroutineDispatcher: CoroutineDispatcher)
    override suspend fun shouldMigrate(currentData: AuidDataProto): Boolean = false
    override suspend fun migrate(currentData: AuidDataProto): AuidDataProto = currentData
    override suspend fun cleanUp() {}
}

class UniversalRequestDataSource(dataStore: DataStore<*>)

class WebviewConfigurationDataSource(dataStore: DataStore<WebViewConfiguration>)
