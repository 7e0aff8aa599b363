package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import kotlin.jvm.internal.Lambda

internal class CommonTransactionRequestFactory : Lambda<GetCommonTransactionRequest>(2), Function2<z5.a_2, w5.a_2, GetCommonTransactionRequest> {

    /**
     * Each call builds a new GetCommonTransactionRequest from the DeviceInfoRepository. The second
     * argument is ignored.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): GetCommonTransactionRequest {
        return GetCommonTransactionRequest(single.e<DeviceInfoRepository>(DeviceInfoRepository::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = CommonTransactionRequestFactory()
    }
}
