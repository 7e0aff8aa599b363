package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

/**
 * Supplies a Koin definition function that builds GetOperativeEventApi from an operative event
 * repository and a GetOperativeEventRequest, both looked up in the calling scope.
 */
internal object GetOperativeEventApiDefinition : Function2<Scope, ParametersHolder, GetOperativeEventApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetOperativeEventApi {
        // The request builder is itself resolved through Koin, and
        // GetOperativeEventRequestDefinition in this package is one factory for that type.
        return GetOperativeEventApi(
            scope.get<OperativeEventRepository>(OperativeEventRepository::class, null, null),
            scope.get<GetOperativeEventRequest>(GetOperativeEventRequest::class, null, null),
        )
    }
}
