package app.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Takes the ISDKDispatchers bundle rather than one qualified dispatcher like the data stores.
 */
fun topicsServiceFactory(module: KoinModule): Function2<z5.a_2, w5.a_2, TopicsService> = { scope, _ ->
    module.topicsService(
        scope.e<Context>(Context::class, null, null),
        scope.e<ISDKDispatchers>(ISDKDispatchers::class, null, null)
    )
}
