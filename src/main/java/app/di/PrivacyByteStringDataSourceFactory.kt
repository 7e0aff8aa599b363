/*
 * Koin definition that hands the scope's "privacy.pb" DataStore to KoinModule.privacyDataStore,
 * which returns the privacy ByteStringDataSource.
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The DataStore is looked up by the "privacy.pb" name, so this qualifier must match the name it
 * was registered under exactly.
 */
internal class PrivacyByteStringDataSourceFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * The parameters are ignored; everything comes from the scope the definition is resolved in.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
    return module.privacyDataStore(
        scope.get(
            DataStore::class,
            StringQualifier("privacy.pb"),
            null
        )
    )
  }
}
