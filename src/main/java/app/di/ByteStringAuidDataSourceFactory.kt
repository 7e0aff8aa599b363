/*
 * Koin factory class that turns the DataStore bound under "auid.pb" into a ByteStringDataSource
 * via the one-argument auidDataStore of its KoinModule.
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ByteStringAuidDataSourceFactory(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
    // The lookup uses the raw DataStore class, so the qualifier alone selects which binding is
    // used.
    return module.auidDataStore(scope.get(DataStore::class, StringQualifier(value = "auid.pb"), null))
  }
}
