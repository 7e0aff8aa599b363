/*
 * Creates GetAndroidUniversalRequestForPayLoad from the scope's unqualified
 * GetUniversalRequestSharedData binding, resolved when Koin calls invoke. A missing binding makes
 * the lookup throw, and no instance is built.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class UniversalRequestForPayLoadFactory : Function2<Scope, ParametersHolder, GetAndroidUniversalRequestForPayLoad> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidUniversalRequestForPayLoad {
        return GetAndroidUniversalRequestForPayLoad(scope.get<GetUniversalRequestSharedData>(GetUniversalRequestSharedData::class, null, null))
    }
}
