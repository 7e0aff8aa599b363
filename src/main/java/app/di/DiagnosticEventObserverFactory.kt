/*
 * Wires a DiagnosticEventObserver for Koin from six dependencies pulled out of the scope, ignoring
 * the parameters. Every dependency is unqualified except the dispatcher, which is looked up as
 * "default_dispatcher". The arguments are passed positionally in constructor order, so the
 * observer gets a payload request builder, a batch request builder, the dispatcher, the event
 * repository, the universal request source and the background worker.
 */
package app.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

private object DiagnosticEventObserverFactory : Function2<Scope, ParametersHolder, DiagnosticEventObserver> {
    /**
     * Resolves each dependency in argument order; if any is missing, Koin throws and no observer
     * is built.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DiagnosticEventObserver = DiagnosticEventObserver(
        scope.get<GetUniversalRequestForPayLoad>(null, null),
        scope.get<GetDiagnosticEventBatchRequest>(null, null),
        scope.get<CoroutineDispatcher>(StringQualifier("default_dispatcher"), null),
        scope.get<DiagnosticEventRepository>(null, null),
        scope.get<UniversalRequestDataSource>(null, null),
        scope.get<BackgroundWorker>(null, null),
    )
}
