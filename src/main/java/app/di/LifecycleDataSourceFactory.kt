/*
 * Creates a new AndroidLifecycleDataSource with no constructor arguments, so it needs nothing from
 * the Koin scope.
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LifecycleDataSourceFactory : Function2<Scope, ParametersHolder, AndroidLifecycleDataSource> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) : AndroidLifecycleDataSource =
      AndroidLifecycleDataSource()
}
