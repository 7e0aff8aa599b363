package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import kotlin.jvm.internal.Lambda

internal class CommonTransactionRequestFactory : Lambda<GetCommonTransactionRequest>(2), Function2<Scope, ParametersHolder, GetCommonTransactionRequest> {

    /**
     * Each call builds a new GetCommonTransactionRequest from the DeviceInfoRepository. The second
     * argument is ignored.
     */
    override fun invoke(single: Scope, it: ParametersHolder): GetCommonTransactionRequest {
        return GetCommonTransactionRequest(single.get<DeviceInfoRepository>(DeviceInfoRepository::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = CommonTransactionRequestFactory()
    }
}
