package app.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import f4.CoroutineDispatcher
import kotlin.jvm.functions.Function2
import w5.ParametersHolder
import x5.NamedQualifier
import z5.Scope

object OpenMeasurementRepositoryProvider : Function2<Scope, ParametersHolder, AndroidOpenMeasurementRepository> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidOpenMeasurementRepository {
        // The dispatcher is picked by the "main_dispatcher" qualifier, which must match the name
        // it was registered under exactly.
        return AndroidOpenMeasurementRepository(
            scope.get(CoroutineDispatcher::class, NamedQualifier("main_dispatcher"), null),
            scope.get(OmidManager::class, null, null),
        )
    }
}
