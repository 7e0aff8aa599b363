/*
 * Creates AndroidSessionRepository from four ByteStringDataSource instances, a z1_2 dependency and
 * the "io_dispatcher" dispatcher. The four data sources are told apart only by their qualifiers.
 */
package app.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import l3.z1_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SessionRepositoryFactory : Function2<Scope, ParametersHolder, AndroidSessionRepository> {
  /**
   * The four data sources share a type, so the qualifiers and their order decide which store fills
   * which constructor slot. The order is "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", then
   * "native_configuration.pb".
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : AndroidSessionRepository =
      AndroidSessionRepository(scope.get<ByteStringDataSource>(StringQualifier("gateway_cache.pb"),null),
          scope.get<ByteStringDataSource>(StringQualifier("privacy.pb"),null),
          scope.get<ByteStringDataSource>(StringQualifier("privacy_fsm.pb"),null),
          scope.get<ByteStringDataSource>(StringQualifier("native_configuration.pb"),null),
          scope.get<z1_2>(null,null),
          scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"),null))
}
