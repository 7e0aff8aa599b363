/*
 * Builds an AndroidDeveloperConsentDataSource from a flattener-rules use case and a JSON storage,
 * both chosen by name from the Scope.
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AndroidDeveloperConsentDataSourceDefinition: Function2<Scope, ParametersHolder, AndroidDeveloperConsentDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidDeveloperConsentDataSource {
        // Resolved under "dev_consent_privacy_rules", so the lookup finds only a use case
        // registered under that name, not an unqualified one.
        val flattenerRulesUseCase = scope.get<FlattenerRulesUseCase>(named("dev_consent_privacy_rules"))
        // Uses the "PUBLIC" JsonStorage, the same named binding that GameServerIdReaderDefinition
        // reads.
        val jsonStorage = scope.get<JsonStorage>(named("PUBLIC"))
        return AndroidDeveloperConsentDataSource(
            flattenerRulesUseCase,
            jsonStorage
        )
    }
}
