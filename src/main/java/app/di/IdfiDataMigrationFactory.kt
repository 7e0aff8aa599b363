/*
 * Koin definition that creates the idfi DataMigration from the scope's Context each time Koin
 * invokes it.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AuidDataProto

/**
 * Passes only the Context to KoinModule.idfiDataMigration, which yields a DataMigration for
 * AuidDataProto.
 */
private class IdfiDataMigrationFactory(
    private val koinModule: KoinModule,
) : Function2<Scope, ParametersHolder, DataMigration<AuidDataProto>> {
    /**
     * The Context is resolved without a qualifier, so whichever unqualified Context the scope
     * holds is used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DataMigration<AuidDataProto> = koinModule.idfiDataMigration(
        scope.get<Context>(null, null),
    )
}
