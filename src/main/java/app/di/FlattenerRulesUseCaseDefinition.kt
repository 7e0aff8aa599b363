/*
 * Creates a new DeveloperConsentFlattenerRulesUseCase on each call, using nothing from the Scope
 * or its parameters.
 */
package app.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlattenerRulesUseCaseDefinition: Function2<Scope, ParametersHolder, DeveloperConsentFlattenerRulesUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeveloperConsentFlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
