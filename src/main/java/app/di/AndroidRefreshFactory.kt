/*
 * Builds an AndroidRefresh for Koin by resolving its four dependencies from the calling scope, two
 * of them chosen by string qualifier, each time the definition is invoked.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.StringQualifier

internal class AndroidRefreshFactory : Function2<Scope, ParametersHolder, AndroidRefresh> {

    /**
     * Arguments are positional and must follow the AndroidRefresh constructor order;
     * "default_dispatcher" and "ad_req" pick particular bindings among others of the same type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidRefresh {
        return AndroidRefresh(
            scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null),
            scope.get<GetAdDataRefreshRequest>(GetAdDataRefreshRequest::class, null, null),
            scope.get<GetRequestPolicy>(GetRequestPolicy::class, StringQualifier("ad_req"), null),
            scope.get<GatewayClient>(GatewayClient::class, null, null)
        )
    }
}
