/*
 * Builds an AndroidExecuteAdViewerRequest for Koin from two dependencies it resolves out of the
 * calling scope, and ignores the call-time parameters.
 */
package app.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

private object AndroidExecuteAdViewerRequestFactory : Function2<Scope, ParametersHolder, AndroidExecuteAdViewerRequest> {
    /**
     * Takes the dispatcher registered under the "io_dispatcher" qualifier and the unqualified
     * HttpClient; Koin throws if either definition is missing.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(
        scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"), null),
        scope.get<HttpClient>(null, null),
    )
}
