package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda

/**
 * Takes two arguments and uses only the first. Each call builds a new
 * GetAndroidUniversalRequestForPayLoad around the GetUniversalRequestSharedData obtained from the
 * first argument.
 */
internal class UniversalRequestForPayLoadFactory : Lambda<GetAndroidUniversalRequestForPayLoad>(2), Function2<Scope, ParametersHolder, GetAndroidUniversalRequestForPayLoad> {

    override fun invoke(single: Scope, it: ParametersHolder): GetAndroidUniversalRequestForPayLoad {
        return GetAndroidUniversalRequestForPayLoad(single.get<GetUniversalRequestSharedData>(GetUniversalRequestSharedData::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = UniversalRequestForPayLoadFactory()
    }
}
