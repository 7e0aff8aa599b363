/*
 * Koin definition for the WebView cache asset loader: it resolves the unnamed Android Context and
 * leaves construction to provideGetWebViewCacheAssetLoader.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader

internal object GetWebViewCacheAssetLoaderDefinition : (Scope, ParametersHolder) -> GetWebViewCacheAssetLoader {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetWebViewCacheAssetLoader {
        // The Context is the only dependency resolved; the provider function decides how the
        // loader is built from it.
        return provideGetWebViewCacheAssetLoader(scope.get<Context>(Context::class, null, null))
    }
}
