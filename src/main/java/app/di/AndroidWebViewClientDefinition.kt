/*
 * Assembles the AndroidWebViewClient from three collaborators in the Scope: a web-view cache asset
 * loader, an ad asset loader and a cached-asset lookup.
 */
package app.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidWebViewClientDefinition: Function2<Scope, ParametersHolder, AndroidWebViewClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidWebViewClient {
        val webViewCacheAssetLoader = scope.get<GetWebViewCacheAssetLoader>()
        val adAssetLoader = scope.get<GetAdAssetLoader>()
        val getCachedAsset = scope.get<GetCachedAsset>()
        // The arguments follow the order in which they were resolved; each is found by type only,
        // with no qualifier, and a missing one makes the get call throw.
        return AndroidWebViewClient(
            webViewCacheAssetLoader,
            adAssetLoader,
            getCachedAsset
        )
    }
}
