/*
 * Koin definition that wraps the DataStore qualified "native_configuration.pb" as a
 * ByteStringDataSource through KoinModule.nativeConfigurationDataStore.
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Unlike the object providers, this class holds the KoinModule, because the data source comes from
 * its nativeConfigurationDataStore.
 */
internal class NativeConfigurationByteStringDataSourceProvider(private val koinModule: KoinModule) : Function2<Scope, ParametersHolder, ByteStringDataSource> {

    /**
     * The DataStore is fetched by raw class, so its element type is whatever
     * nativeConfigurationDataStore accepts; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ByteStringDataSource {
        return koinModule.nativeConfigurationDataStore(
            scope.get(DataStore::class, StringQualifier("native_configuration.pb"), null)
        )
    }
}
