package app.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal object GetOperativeEventApiDefinition : Function2<z5.a_2, w5.a_2, GetOperativeEventApi> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): GetOperativeEventApi {
        // Both arguments are requested by class alone, with no name; the parameters argument is
        // never read.
        return GetOperativeEventApi(
            scope.e<OperativeEventRepository>(OperativeEventRepository::class, null, null),
            scope.e<GetOperativeEventRequest>(GetOperativeEventRequest::class, null, null),
        )
    }
}
