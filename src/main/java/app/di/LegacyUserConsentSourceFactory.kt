/*
 * Creates the Android legacy user consent source from the FlattenerRulesUseCase registered as
 * "legacy_privacy_rules" and the JsonStorage registered as "PRIVATE".
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object LegacyUserConsentSourceFactory : Function2<Scope, ParametersHolder, AndroidLegacyUserConsentDataSource> {
  /**
   * Both dependencies are chosen by qualifier. A FlattenerRulesUseCase or JsonStorage bound under
   * any other name is not picked up here.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      AndroidLegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(scope.get<FlattenerRulesUseCase>(StringQualifier("legacy_privacy_rules"),null),
      scope.get<JsonStorage>(StringQualifier("PRIVATE"),null))
}
