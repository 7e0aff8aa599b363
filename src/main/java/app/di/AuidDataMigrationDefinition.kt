package app.di

import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import unnamed.AuidDataProto
import z5.Scope
import w5.ParametersHolder

class AuidDataMigrationDefinition(private val module: KoinModule) : Function2<Scope, ParametersHolder, DataMigration<AuidDataProto>>{
    /**
     * Delegates to the module's auidDataMigration, whose argument type is inferred from its
     * parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder)= with(module){
        auidDataMigration(scope.get())
    }
}
