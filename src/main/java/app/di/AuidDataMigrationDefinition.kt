/*
 * Produces the DataStore migration for AuidDataProto by calling auidDataMigration on the held
 * KoinModule through with(module), passing one scope-resolved dependency.
 */
package app.di

import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import unnamed.AuidDataProto
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AuidDataMigrationDefinition(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<AuidDataProto>>{
    override fun invoke(scope: Scope, params: ParametersHolder)= with(module){
        auidDataMigration(scope.get())
    }
}
