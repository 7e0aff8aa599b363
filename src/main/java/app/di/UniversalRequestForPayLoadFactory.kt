package app.di

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda

/**
 * Takes two arguments and uses only the first. Each call builds a new
 * GetAndroidUniversalRequestForPayLoad around the GetUniversalRequestSharedData obtained from the
 * first argument.
 */
internal class UniversalRequestForPayLoadFactory : Lambda<GetAndroidUniversalRequestForPayLoad>(2), Function2<z5.a_2, w5.a_2, GetAndroidUniversalRequestForPayLoad> {

    override fun invoke(single: z5.a_2, it: w5.a_2): GetAndroidUniversalRequestForPayLoad {
        return GetAndroidUniversalRequestForPayLoad(single.e<GetUniversalRequestSharedData>(GetUniversalRequestSharedData::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = UniversalRequestForPayLoadFactory()
    }
}
