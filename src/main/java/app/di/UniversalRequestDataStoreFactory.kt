package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.internal.Lambda
import unnamed.e
import org.koin.core.qualifier.StringQualifier

/**
 * Keeps the module, so there is no shared INSTANCE. Creation is handed to
 * universalRequestDataStore along with the "io_dispatcher" CoroutineDispatcher.
 */
internal class UniversalRequestDataStoreFactory(val module: KoinModule) : Lambda<DataStore<e>>(2), Function2<Scope, ParametersHolder, DataStore<e>> {

    override fun invoke(single: Scope, it: ParametersHolder): DataStore<e> {
        val context = single.get<Context>(Context::class, null, null)
        return module.universalRequestDataStore(context, single.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null))
    }
}
