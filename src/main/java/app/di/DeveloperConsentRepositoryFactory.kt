package app.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository

/**
 * Wraps only the consent data source; the second lambda input is unused.
 */
val DeveloperConsentRepositoryFactory: Function2<z5.a_2, w5.a_2, AndroidDeveloperConsentRepository> = { scope, _ ->
    AndroidDeveloperConsentRepository(
        scope.e<DeveloperConsentDataSource>(DeveloperConsentDataSource::class, null, null)
    )
}
