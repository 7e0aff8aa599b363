/*
 * Wraps the MediationDataSource from the Scope in a new AndroidMediationRepository; no parameters
 * are read.
 */
package app.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidMediationRepositoryDefinition: Function2<Scope, ParametersHolder, AndroidMediationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidMediationRepository {
        // Fetched by the MediationDataSource type alone, so exactly this type must be bound in the
        // Scope.
        val mediationDataSource = scope.get<MediationDataSource>()
        return AndroidMediationRepository(mediationDataSource)
    }
}
