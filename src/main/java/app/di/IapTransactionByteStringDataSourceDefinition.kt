package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import x5.c_2

/**
 * Calls the one-argument iapTransactionDataStore with the DataStore requested under the name
 * "iap_transaction.pb".
 */
internal class IapTransactionByteStringDataSourceDefinition(private val module: KoinModule) : (z5.a_2, w5.a_2) -> ByteStringDataSource {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): ByteStringDataSource {
        return module.iapTransactionDataStore(scope.e(DataStore::class, c_2("iap_transaction.pb"),null))
    }
}
