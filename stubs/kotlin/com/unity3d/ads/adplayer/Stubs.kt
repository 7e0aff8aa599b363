/* Stand-in for the Unity Ads SDK types that app/di wires (the SDK is an ad service, not rebuilt):
 * the constructors and members those files call, typed so that Koin resolves them; no logic.
 * Where a file hands a bare get() and names no type, the parameter takes the Android Context. */
package com.unity3d.ads.adplayer

import android.content.Context
import androidx.webkit.WebViewClientCompat
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import o5.b_2

fun provideGetAdCacheAssetLoader(context0: Context): GetAdAssetLoader = GetAdAssetLoader()

fun provideGetWebViewCacheAssetLoader(context0: Context): GetWebViewCacheAssetLoader = GetWebViewCacheAssetLoader()

interface ExposedFunction

class AdPlayerScope(coroutineDispatcher: CoroutineDispatcher) : CoroutineScope, b_2 {
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext
}

class AndroidWebViewClient(getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader, getAdAssetLoader: GetAdAssetLoader, getCachedAsset: GetCachedAsset) : WebViewClientCompat()

class GetAdAssetLoader {
    constructor(androidDeviceInfoRepository: AndroidDeviceInfoRepository, openMeasurementRepository: OpenMeasurementRepository, transactionEventRepository: TransactionEventRepository, context: Context)
    constructor()
}

class GetWebViewCacheAssetLoader {
    constructor(androidDeviceInfoRepository: AndroidDeviceInfoRepository, openMeasurementRepository: OpenMeasurementRepository, transactionEventRepository: TransactionEventRepository, context: Context)
    constructor()
}
