/*
 * Creates a new AndroidAnalyticsDataSource with no dependencies and ignores both the Scope and its
 * parameters.
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidAnalyticsDataSourceDefinition: Function2<Scope, ParametersHolder, AndroidAnalyticsDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidAnalyticsDataSource {
        // Each invoke makes a fresh instance; any sharing depends on how this definition is
        // registered.
        return AndroidAnalyticsDataSource()
    }
}
