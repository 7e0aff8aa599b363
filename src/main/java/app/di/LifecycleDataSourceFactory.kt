package app.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import w5.ParametersHolder
import z5.Scope

object LifecycleDataSourceFactory : Function2<Scope, ParametersHolder, AndroidLifecycleDataSource> {
  /**
   * Takes no dependencies. Whether instances are shared depends on how this is registered.
   */
  override fun invoke(scope : Scope, parameters : ParametersHolder) : AndroidLifecycleDataSource =
      AndroidLifecycleDataSource()
}
