package app.di

import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import unnamed.AuidDataProto
import w5.ParametersHolder
import z5.Scope

class DefaultByteStringMigrationFactory(private val module : KoinModule) : Function2<Scope, ParametersHolder, DataMigration<AuidDataProto>> {
  /**
   * Nothing is resolved from the scope. The module alone builds this migration.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      DataMigration<AuidDataProto> = module.defaultByteStringMigration()
}
