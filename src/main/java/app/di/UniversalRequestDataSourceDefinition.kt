package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import x5.c_2

/**
 * Backed by the DataStore requested under the name "universal_request.pb", not the IAP transaction
 * store.
 */
internal object UniversalRequestDataSourceDefinition : (z5.a_2, w5.a_2) -> UniversalRequestDataSource {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): UniversalRequestDataSource {
        return UniversalRequestDataSource(scope.e(DataStore::class, c_2("universal_request.pb"), null))
    }
}
