/*
 * Returns a Koin definition that obtains a TopicsService from module.topicsService, passing the
 * scope's Context and ISDKDispatchers, each resolved by class without a qualifier; parameters are
 * ignored.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

fun topicsServiceFactory(module: KoinModule): Function2<Scope, ParametersHolder, TopicsService> = { scope, _ ->
    module.topicsService(
        scope.get<Context>(Context::class, null, null),
        scope.get<ISDKDispatchers>(ISDKDispatchers::class, null, null)
    )
}
