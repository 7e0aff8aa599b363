package app.di

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader

/**
 * The WebView cache asset loader is built from Context alone, in the same way as the ad cache
 * loader.
 */
internal object GetWebViewCacheAssetLoaderDefinition : (z5.a_2, w5.a_2) -> GetWebViewCacheAssetLoader {
    override fun invoke(
        scope: z5.a_2,
        parametersHolder: w5.a_2
    ): GetWebViewCacheAssetLoader {
        return provideGetWebViewCacheAssetLoader(scope.e(Context::class, null, null))
    }
}
