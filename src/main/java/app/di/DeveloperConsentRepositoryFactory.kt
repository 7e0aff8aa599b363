/*
 * Koin definition that builds an AndroidDeveloperConsentRepository from the scope's
 * DeveloperConsentDataSource, resolved by class with no qualifier; the parameters holder goes
 * unused.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository

val DeveloperConsentRepositoryFactory: Function2<Scope, ParametersHolder, AndroidDeveloperConsentRepository> = { scope, _ ->
    AndroidDeveloperConsentRepository(
        scope.get<DeveloperConsentDataSource>(DeveloperConsentDataSource::class, null, null)
    )
}
