package app.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import f4.j0_2
import kotlin.jvm.internal.Lambda
import x5.c_2

internal class AndroidRefreshFactory : Lambda<AndroidRefresh>(2), Function2<z5.a_2, w5.a_2, AndroidRefresh> {

    override fun invoke(single: z5.a_2, it: w5.a_2): AndroidRefresh {
        // Two of the four arguments carry tags, "default_dispatcher" and "ad_req". Their order
        // must match AndroidRefresh's constructor.
        return AndroidRefresh(
            single.e<j0_2>(j0_2::class, c_2("default_dispatcher"), null),
            single.e<GetAdDataRefreshRequest>(GetAdDataRefreshRequest::class, null, null),
            single.e<GetRequestPolicy>(GetRequestPolicy::class, c_2("ad_req"), null),
            single.e<GatewayClient>(GatewayClient::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = AndroidRefreshFactory()
    }
}
