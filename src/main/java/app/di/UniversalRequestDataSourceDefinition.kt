/*
 * Koin definition that wraps the DataStore registered under "universal_request.pb" in a
 * UniversalRequestDataSource.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import org.koin.core.qualifier.StringQualifier

internal object UniversalRequestDataSourceDefinition : (Scope, ParametersHolder) -> UniversalRequestDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UniversalRequestDataSource {
        // The DataStore type argument is not written here; Koin's get infers it from
        // UniversalRequestDataSource's constructor parameter.
        return UniversalRequestDataSource(scope.get(DataStore::class, StringQualifier("universal_request.pb"), null))
    }
}
