/*
 * Supplies the ad cache asset loader to Koin by passing the scope's Android Context to
 * provideGetAdCacheAssetLoader; the result is typed as GetAdAssetLoader.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader

internal object GetCacheAssetLoaderDefinition : (Scope, ParametersHolder) -> GetAdAssetLoader {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAdAssetLoader {
        // The Context lookup is unnamed, so the Context bound without a qualifier is used.
        return provideGetAdCacheAssetLoader(scope.get<Context>(Context::class, null, null))
    }
}
