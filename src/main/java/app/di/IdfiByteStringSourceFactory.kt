/*
 * Exposes the AuidDataProto DataStore as a ByteStringDataSource by passing it to the module's
 * single-argument idfiDataStore overload.
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import unnamed.AuidDataProto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class IdfiByteStringSourceFactory(private val module : KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * The lookup only succeeds while the DataStore stays registered under the "idfi.pb" qualifier,
   * so renaming either side breaks it.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      ByteStringDataSource = module.idfiDataStore(scope.get<DataStore<AuidDataProto>>(StringQualifier("idfi.pb"),null))
}
