/*
 * Creates the AuidDataProto DataStore from the app Context, the "io_dispatcher" coroutine
 * dispatcher and two migrations. All of them are resolved from the Koin scope and passed to the
 * module's four-argument idfiDataStore.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AuidDataProto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IdfiDataStoreFactory(private val module : KoinModule) : Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> {
  /**
   * The two migrations share one type, so only their qualifiers keep them apart:
   * "unityads-installinfo" comes first, then "default-migration". Swapping the strings swaps which
   * migration fills each argument slot.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      DataStore<AuidDataProto> = module.idfiDataStore(
      scope.get<Context>(null,null),
      scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"),null),
      scope.get<DataMigration<AuidDataProto>>(StringQualifier("unityads-installinfo"),null),
      scope.get<DataMigration<AuidDataProto>>(StringQualifier("default-migration"),null))
}
