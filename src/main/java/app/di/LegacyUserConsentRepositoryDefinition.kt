/*
 * Wraps the LegacyUserConsentDataSource from the Scope in a new
 * AndroidLegacyUserConsentRepository.
 */
package app.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LegacyUserConsentRepositoryDefinition: Function2<Scope, ParametersHolder, AndroidLegacyUserConsentRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidLegacyUserConsentRepository {
        // Resolved by type with no qualifier; the ParametersHolder is not used.
        val legacyUserConsentDataSource = scope.get<LegacyUserConsentDataSource>()
        return AndroidLegacyUserConsentRepository(legacyUserConsentDataSource)
    }
}
