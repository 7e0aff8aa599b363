package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AuidDataProto
import org.koin.core.qualifier.StringQualifier

/**
 * Built by the module from Context and the CoroutineDispatcher value that is requested under the name
 * "io_dispatcher".
 */
internal class IapTransactionDataStoreDefinition(private val module: KoinModule) : (Scope, ParametersHolder) -> DataStore<AuidDataProto> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DataStore<AuidDataProto> {
        return module.iapTransactionDataStore(scope.get<Context>(Context::class, null, null),
            scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null))
    }
}
