/*
 * Produces the DataStore of AuidDataProto by collecting the Android Context and the IO dispatcher
 * from the Scope and passing the actual construction to a KoinModule.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.AuidDataProto

/**
 * Unlike the object definitions, this is a class that holds a KoinModule, so it must be given one
 * before it can serve as a definition.
 */
class NativeConfigurationDataStoreDefinition(private val koinModule: KoinModule): Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DataStore<AuidDataProto> {
        val context = scope.get<Context>()
        // The "io_dispatcher" qualifier picks the IO-bound dispatcher rather than the
        // "default_dispatcher" binding used for AdPlayerScope.
        val ioDispatcher = scope.get<CoroutineDispatcher>(named("io_dispatcher"))
        return koinModule.nativeConfigurationDataStore(
            context,
            ioDispatcher
        )
    }
}
