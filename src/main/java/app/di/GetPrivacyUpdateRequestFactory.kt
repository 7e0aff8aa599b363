/*
 * Koin definition that builds GetPrivacyUpdateRequest, giving it the GetUniversalRequestForPayLoad
 * resolved from the scope.
 */
package app.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It uses the same unqualified lookup of the request builder as
 * GetAndroidAdDataRefreshRequestFactory.
 */
internal val GetPrivacyUpdateRequestFactory: Function2<Scope, ParametersHolder, GetPrivacyUpdateRequest> = { scope: Scope,
        parameters: ParametersHolder ->
  GetPrivacyUpdateRequest(
    scope.get(
        GetUniversalRequestForPayLoad::class,
        null,
        null
    )
  )
}
