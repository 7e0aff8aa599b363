/*
 * Builds an AndroidOpenMeasurementRepository from the main-thread dispatcher and the OmidManager,
 * both resolved from the Koin scope.
 */
package app.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object OpenMeasurementRepositoryProvider : Function2<Scope, ParametersHolder, AndroidOpenMeasurementRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidOpenMeasurementRepository {
        // The dispatcher is requested by its "main_dispatcher" qualifier, while OmidManager uses
        // the default binding. The trailing comma is allowed by Kotlin and does not change the
        // call.
        return AndroidOpenMeasurementRepository(
            scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
            scope.get(OmidManager::class, null, null),
        )
    }
}
