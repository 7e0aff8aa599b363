/*
 * Koin factory that returns a new AndroidLocalCacheDataSource on each invocation, taking nothing
 * from the scope and ignoring its parameters.
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidLocalCacheDataSourceFactory: Function2<Scope, ParametersHolder,
    AndroidLocalCacheDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidLocalCacheDataSource {
    return AndroidLocalCacheDataSource()
  }
}
