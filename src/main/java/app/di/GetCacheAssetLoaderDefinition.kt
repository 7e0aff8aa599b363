package app.di

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader

/**
 * The ad cache asset loader is built from Context alone; parametersHolder is not read.
 */
internal object GetCacheAssetLoaderDefinition : (z5.a_2, w5.a_2) -> GetAdAssetLoader {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): GetAdAssetLoader {
        return provideGetAdCacheAssetLoader(scope.e(Context::class, null, null))
    }
}
