package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import f4.j0_2
import kotlin.jvm.internal.Lambda
import unnamed.e
import x5.c_2

/**
 * Keeps the module, so there is no shared INSTANCE. Creation is handed to
 * universalRequestDataStore along with the "io_dispatcher" j0_2.
 */
internal class UniversalRequestDataStoreFactory(val module: KoinModule) : Lambda<DataStore<e>>(2), Function2<z5.a_2, w5.a_2, DataStore<e>> {

    override fun invoke(single: z5.a_2, it: w5.a_2): DataStore<e> {
        val context = single.e<Context>(Context::class, null, null)
        return module.universalRequestDataStore(context, single.e<j0_2>(j0_2::class, c_2("io_dispatcher"), null))
    }
}
