package app.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated

/**
 * Six arguments go positionally to getAdContext, so their order must match its parameter list.
 */
val AdContextExposedFunctionFactory: Function2<z5.a_2, w5.a_2, ExposedFunction> = { scope, _ ->
    getAdContext(
        scope.e<GetAndroidAdPlayerContext>(GetAndroidAdPlayerContext::class, null, null),
        scope.e<AdData>(AdData::class, null, null),
        scope.e<ImpressionConfig>(ImpressionConfig::class, null, null),
        scope.e<AdDataRefreshToken>(AdDataRefreshToken::class, null, null),
        scope.e<IsOMActivated>(IsOMActivated::class, null, null),
        scope.e<AdObject>(AdObject::class, null, null)
    )
}
