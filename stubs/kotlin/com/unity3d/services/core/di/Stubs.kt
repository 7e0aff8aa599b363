/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import app.di.StubDataMigration
import app.di.StubDataStore
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import config.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import l3.JobHandle
import unnamed.AuidDataProto
import unnamed.WebViewConfiguration
import unnamed.UniversalRequestStoreProto

/**
 * Each provider ignores its arguments and returns a new object on every call. Data stores and
 * migrations are StubDataStore and StubDataMigration instances, other services are empty anonymous
 * objects, and dispatchers come straight from Dispatchers. The coroutine scope builders are the
 * one exception: each joins the given job with either the dispatcher or the exception handler. The
 * handler overloads drop their ISDKDispatchers argument, so those scopes hold no dispatcher, and
 * kotlinx runs coroutines launched in them on Dispatchers.Default.
 */
class KoinModule {
    /**
     * This throws UninitializedPropertyAccessException if it is called before applicationContext
     * has been assigned, as Kotlin does for any unset lateinit property.
     */
    fun androidContext(): Context = applicationContext
    fun asyncTokenStorage(inMemoryTokenStorage: InMemoryTokenStorage, sDKMetricsSender: SDKMetricsSender): AsyncTokenStorage = object : AsyncTokenStorage {}
    fun auidByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun auidDataMigration(context: Context): DataMigration<AuidDataProto> = StubDataMigration<AuidDataProto>()
    fun auidDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun auidDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<*> = StubDataStore<Any>()
    fun auidDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher, dataMigration: DataMigration<*>): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun defaultByteStringMigration(): DataMigration<AuidDataProto> = StubDataMigration<AuidDataProto>()
    fun defaultDataMigration(): DataMigration<*> = StubDataMigration<Any>()
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun defaultNativeConfiguration(): NativeConfiguration = object : NativeConfiguration {}
    fun gatewayCacheByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun gatewayCacheDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun gatewayDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun getTokenCoroutineScope(coroutineDispatcher: CoroutineDispatcher, job: Job): CoroutineScope = CoroutineScope(coroutineDispatcher + job)
    fun getTokenCoroutineScope(iSDKDispatchers: ISDKDispatchers, coroutineExceptionHandler: CoroutineExceptionHandler, job: Job): CoroutineScope = CoroutineScope(coroutineExceptionHandler + job)
    fun glInfoByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun glInfoDataStore(dataStore: DataStore<AuidDataProto>): ByteStringDataSource = object : ByteStringDataSource {}
    fun glInfoDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<*> = StubDataStore<Any>()
    fun glInfoDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher, dataMigration: DataMigration<AuidDataProto>): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun httpClient(context: Context, context2: Context): HttpClient = object : HttpClient {}
    fun iapTransactionByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun iapTransactionDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun iapTransactionDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun idfiByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun idfiDataMigration(context: Context): DataMigration<AuidDataProto> = StubDataMigration<AuidDataProto>()
    fun idfiDataStore(dataStore: DataStore<AuidDataProto>): ByteStringDataSource = object : ByteStringDataSource {}
    fun idfiDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<*> = StubDataStore<Any>()
    fun idfiDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher, dataMigration: DataMigration<AuidDataProto>, dataMigration2: DataMigration<AuidDataProto>): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun initCoroutineScope(coroutineDispatcher: CoroutineDispatcher, job: Job): CoroutineScope = CoroutineScope(coroutineDispatcher + job)
    fun initCoroutineScope(iSDKDispatchers: ISDKDispatchers, coroutineExceptionHandler: CoroutineExceptionHandler, job: Job): CoroutineScope = CoroutineScope(coroutineExceptionHandler + job)
    fun installInfoDataMigration(context: Context): DataMigration<*> = StubDataMigration<Any>()
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun jobHandle(): JobHandle = object : JobHandle {}
    fun loadCoroutineScope(coroutineDispatcher: CoroutineDispatcher, job: Job): CoroutineScope = CoroutineScope(coroutineDispatcher + job)
    fun loadCoroutineScope(iSDKDispatchers: ISDKDispatchers, coroutineExceptionHandler: CoroutineExceptionHandler, job: Job): CoroutineScope = CoroutineScope(coroutineExceptionHandler + job)
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun measurementService(context: Context, context2: Context): MeasurementsService = object : MeasurementsService {}
    fun measurementsService(context: Context, context2: Context): MeasurementsService = object : MeasurementsService {}
    fun nativeConfigurationByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun nativeConfigurationDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun nativeConfigurationDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun privacyByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun privacyDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun privacyDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun privacyFsmByteStringDataSource(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun privacyFsmDataStore(dataStore: DataStore<*>): ByteStringDataSource = object : ByteStringDataSource {}
    fun privacyFsmDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<AuidDataProto> = StubDataStore<AuidDataProto>()
    fun privateJsonStorage(): JsonStorage = object : JsonStorage {}
    fun provideHttpClient(configFileFromLocalStorage: ConfigFileFromLocalStorage, alternativeFlowReader: AlternativeFlowReader, iSDKDispatchers: ISDKDispatchers, sendDiagnosticEvent: SendDiagnosticEvent, context: Context): HttpClient = object : HttpClient {}
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = Job()
    fun publicJob(): Job = Job()
    fun publicJsonStorage(): JsonStorage = object : JsonStorage {}
    fun sdkDispatchers(): ISDKDispatchers = object : ISDKDispatchers {}
    fun sdkMetrics(): SDKMetricsSender = object : SDKMetricsSender {}
    fun showCoroutineScope(coroutineDispatcher: CoroutineDispatcher, job: Job): CoroutineScope = CoroutineScope(coroutineDispatcher + job)
    fun showCoroutineScope(iSDKDispatchers: ISDKDispatchers, coroutineExceptionHandler: CoroutineExceptionHandler, job: Job): CoroutineScope = CoroutineScope(coroutineExceptionHandler + job)
    fun supersonicDataMigration(context: Context): DataMigration<*> = StubDataMigration<Any>()
    fun topicsService(context: Context, iSDKDispatchers: ISDKDispatchers): TopicsService = object : TopicsService {}
    fun transactionCoroutineScope(coroutineDispatcher: CoroutineDispatcher, job: Job): CoroutineScope = CoroutineScope(coroutineDispatcher + job)
    fun transactionCoroutineScope(iSDKDispatchers: ISDKDispatchers, coroutineExceptionHandler: CoroutineExceptionHandler, job: Job): CoroutineScope = CoroutineScope(coroutineExceptionHandler + job)
    fun universalRequestDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<UniversalRequestStoreProto> = StubDataStore<UniversalRequestStoreProto>()
    fun volumeChangeMonitor(volumeChange: VolumeChange): VolumeChangeMonitor = object : VolumeChangeMonitor {}
    fun webViewConfigurationDataStore(context: Context, coroutineDispatcher: CoroutineDispatcher): DataStore<WebViewConfiguration> = StubDataStore<WebViewConfiguration>()

    companion object {
        /** The application context, set by the SDK when it starts. */
        lateinit var applicationContext: Context
    }
}

interface IServiceComponent
