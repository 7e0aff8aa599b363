/*
 * Koin factory class that hands DataStore creation to the KoinModule it was given, feeding
 * auidDataStore the Context, the "io_dispatcher" CoroutineDispatcher and a qualified DataMigration
 * from the scope.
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

internal class AuidDataStoreFactory(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<AuidDataProto> {
    // The three lookups run in argument order before auidDataStore is called, so a missing binding
    // fails before any DataStore is built.
    return module.auidDataStore(scope.get(Context::class, null, null), scope.get(CoroutineDispatcher::class,
        StringQualifier(value = "io_dispatcher"), null), scope.get(DataMigration::class, StringQualifier(value =
        "supersonic_shared_preferen"), null))
  }
}
