package app.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import f4.z1_2

/**
 * The module builds this from the diagnostic event repository alone.
 */
fun publicApiJobFactory(module: KoinModule): Function2<z5.a_2, w5.a_2, z1_2> = { scope, _ ->
    module.publicApiJob(
        scope.e<DiagnosticEventRepository>(DiagnosticEventRepository::class, null, null)
    )
}
