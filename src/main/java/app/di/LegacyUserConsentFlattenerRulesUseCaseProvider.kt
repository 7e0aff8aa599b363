/*
 * Returns a fresh LegacyUserConsentFlattenerRulesUseCase and reads nothing from the scope or the
 * parameters.
 */
package app.di

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LegacyUserConsentFlattenerRulesUseCaseProvider :
    Function2<Scope, ParametersHolder, LegacyUserConsentFlattenerRulesUseCase> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LegacyUserConsentFlattenerRulesUseCase {
        // The no-argument constructor means this definition has no dependencies for Koin to
        // resolve.
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
