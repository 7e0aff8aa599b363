/*
 * Koin definition that builds the DataStore of AuidDataProto through
 * KoinModule.privacyFsmDataStore, passing it a Context and a coroutine dispatcher.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AuidDataProto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The wrapped module does the DataStore construction; this class only resolves its two inputs.
 */
internal class PrivacyFsmDataStoreFactory(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<AuidDataProto> {
    // The Context is looked up without a qualifier, but the dispatcher must be registered under
    // "io_dispatcher". An unqualified CoroutineDispatcher would not satisfy this lookup.
    return module.privacyFsmDataStore(scope.get(Context::class,
        null, null),
        scope.get(CoroutineDispatcher::class,
            StringQualifier("io_dispatcher"),
            null))
  }
}
