package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import f4.j0_2
import unnamed.AuidDataProto

/**
 * Same shape as privacyDataStoreFactory; only the KoinModule method differs, so both stores get
 * identical inputs.
 */
fun gatewayDataStoreFactory(module: KoinModule): Function2<z5.a_2, w5.a_2, DataStore<AuidDataProto>> = { scope, _ ->
    val context = scope.e<Context>(Context::class, null, null)
    // The data store runs on the dispatcher registered under this name
    val ioDispatcherQualifier = x5.c_2("io_dispatcher")
    module.gatewayDataStore(
        context,
        scope.e<j0_2>(j0_2::class, ioDispatcherQualifier, null)
    )
}
