/*
 * Koin definition that builds the privacy FSM ByteStringDataSource from the DataStore qualified
 * "privacy_fsm.pb".
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Holds the KoinModule only to delegate construction. The store is looked up by raw class plus the
 * "privacy_fsm.pb" qualifier.
 */
class PrivacyFsmByteStringDataSourceDefinition(private val koinModule: KoinModule): Function2<Scope, ParametersHolder, ByteStringDataSource> {
    /**
     * named() yields a string qualifier, so the lookup matches a definition registered with the
     * same text; the parameters are not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ByteStringDataSource {
        // The store's element type is taken from privacyFsmDataStore's parameter
        return koinModule.privacyFsmDataStore(scope.get(DataStore::class, named("privacy_fsm.pb")))
    }
}
