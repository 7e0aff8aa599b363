/*
 * Returns a Koin definition that builds a DataStore of AuidDataProto through
 * module.privacyDataStore, passing the scope's Context and a qualified CoroutineDispatcher.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.qualifier.StringQualifier

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AuidDataProto

fun privacyDataStoreFactory(module: KoinModule): Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> = { scope, _ ->
    val context = scope.get<Context>(Context::class, null, null)
    // The data store runs on the dispatcher registered under this name
    val ioDispatcherQualifier = StringQualifier("io_dispatcher")
    module.privacyDataStore(
        context,
        scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, ioDispatcherQualifier, null)
    )
}
