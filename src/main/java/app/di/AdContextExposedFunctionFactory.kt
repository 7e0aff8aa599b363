/*
 * Builds an ExposedFunction by resolving six dependencies from the Koin scope and passing them to
 * getAdContext. The parameters holder is ignored, so callers cannot supply any of these values
 * when they look it up.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated

/**
 * Each argument is fetched by class with no qualifier, left to right in getAdContext's parameter
 * order. If any definition is missing, the lookup fails before getAdContext runs.
 */
val AdContextExposedFunctionFactory: Function2<Scope, ParametersHolder, ExposedFunction> = { scope, _ ->
    getAdContext(
        scope.get<GetAndroidAdPlayerContext>(GetAndroidAdPlayerContext::class, null, null),
        scope.get<AdData>(AdData::class, null, null),
        scope.get<ImpressionConfig>(ImpressionConfig::class, null, null),
        scope.get<AdDataRefreshToken>(AdDataRefreshToken::class, null, null),
        scope.get<IsOMActivated>(IsOMActivated::class, null, null),
        scope.get<AdObject>(AdObject::class, null, null)
    )
}
