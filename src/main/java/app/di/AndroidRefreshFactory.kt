package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.StringQualifier

internal class AndroidRefreshFactory : Lambda<AndroidRefresh>(2), Function2<Scope, ParametersHolder, AndroidRefresh> {

    override fun invoke(single: Scope, it: ParametersHolder): AndroidRefresh {
        // Two of the four arguments carry tags, "default_dispatcher" and "ad_req". Their order
        // must match AndroidRefresh's constructor.
        return AndroidRefresh(
            single.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null),
            single.get<GetAdDataRefreshRequest>(GetAdDataRefreshRequest::class, null, null),
            single.get<GetRequestPolicy>(GetRequestPolicy::class, StringQualifier("ad_req"), null),
            single.get<GatewayClient>(GatewayClient::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = AndroidRefreshFactory()
    }
}
