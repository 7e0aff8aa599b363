/*
 * Creates GetCommonTransactionRequest from the scope's unqualified DeviceInfoRepository binding.
 * If Koin has no such binding, the lookup throws and no instance is produced.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest

internal class CommonTransactionRequestFactory : Function2<Scope, ParametersHolder, GetCommonTransactionRequest> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCommonTransactionRequest {
        return GetCommonTransactionRequest(scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null, null))
    }
}
