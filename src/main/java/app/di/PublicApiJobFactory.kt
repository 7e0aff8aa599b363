/*
 * Returns a Koin definition that obtains a Job from module.publicApiJob, given the scope's
 * DiagnosticEventRepository resolved by class with no qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.Job

fun publicApiJobFactory(module: KoinModule): Function2<Scope, ParametersHolder, Job> = { scope, _ ->
    module.publicApiJob(
        scope.get<DiagnosticEventRepository>(DiagnosticEventRepository::class, null, null)
    )
}
