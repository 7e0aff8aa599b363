/*
 * Builds the IAP transaction ByteStringDataSource by fetching the DataStore named
 * "iap_transaction.pb" and passing it to the KoinModule's iapTransactionDataStore overload.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.StringQualifier

/**
 * A class rather than an object because it holds the KoinModule whose factory method it calls.
 */
internal class IapTransactionByteStringDataSourceDefinition(private val module: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ByteStringDataSource {
        // The lookup uses the raw DataStore class, so only the qualifier string tells this store
        // apart from other DataStores; it must match the registered name exactly.
        return module.iapTransactionDataStore(scope.get(DataStore::class, StringQualifier("iap_transaction.pb"),null))
    }
}
