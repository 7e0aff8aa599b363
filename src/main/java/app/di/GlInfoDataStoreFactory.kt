/*
 * Delegates creation of the DataStore of AuidDataProto to KoinModule.glInfoDataStore, feeding it a
 * Context, a dispatcher and a data migration from the scope.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.AuidDataProto

/**
 * Unlike the object factories here, this one holds a KoinModule instance whose glInfoDataStore
 * method does the actual construction.
 */
private class GlInfoDataStoreFactory(
    private val koinModule: KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<AuidDataProto>> {
    /**
     * Uses the "io_dispatcher" dispatcher and the migration qualified "glinfo"; the Context is
     * unqualified.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DataStore<AuidDataProto> = koinModule.glInfoDataStore(
        scope.get<Context>(null, null),
        scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher"), null),
        scope.get<DataMigration<AuidDataProto>>(StringQualifier("glinfo"), null),
    )
}
