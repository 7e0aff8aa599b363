package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import f4.j0_2
import unnamed.AuidDataProto
import x5.c_2

/**
 * Built by the module from Context and the j0_2 value that is requested under the name
 * "io_dispatcher".
 */
internal class IapTransactionDataStoreDefinition(private val module: KoinModule) : (z5.a_2, w5.a_2) -> DataStore<AuidDataProto> {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): DataStore<AuidDataProto> {
        return module.iapTransactionDataStore(scope.e(Context::class, null, null),
            scope.e(j0_2::class, c_2("io_dispatcher"), null))
    }
}
