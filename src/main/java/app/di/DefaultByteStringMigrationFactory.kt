/*
 * Builds the DataMigration for AuidDataProto data stores by handing the work to the KoinModule
 * given at construction, so Koin can call it as a definition.
 */
package app.di

import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import unnamed.AuidDataProto
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultByteStringMigrationFactory(private val module : KoinModule) : Function2<Scope, ParametersHolder, DataMigration<AuidDataProto>> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      DataMigration<AuidDataProto> = module.defaultByteStringMigration()
}
