/*
 * Provides the DataStore holding UniversalRequestStoreProto, with its Context and dispatcher taken
 * from the Koin scope at the moment the definition is invoked.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.UniversalRequestStoreProto
import org.koin.core.qualifier.StringQualifier

/**
 * Keeps the module. Creation is handed to universalRequestDataStore along with the
 * "io_dispatcher" CoroutineDispatcher.
 */
internal class UniversalRequestDataStoreFactory(val module: KoinModule) : Function2<Scope, ParametersHolder, DataStore<UniversalRequestStoreProto>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<UniversalRequestStoreProto> {
        // Context is resolved before the dispatcher, so a missing Context binding fails first and
        // the dispatcher is never looked up.
        val context = scope.get<Context>(Context::class, null, null)
        return module.universalRequestDataStore(context, scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null))
    }
}
