/*
 * Builds EventObservers by bundling the operative, diagnostic and transaction observers, each
 * resolved from the scope.
 */
package app.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object EventObserversFactory : Function2<Scope, ParametersHolder, EventObservers> {
    /**
     * All three observers must be registered; the diagnostic one is produced by
     * DiagnosticEventObserverFactory if that factory is bound for this type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EventObservers = EventObservers(
        scope.get<OperativeEventObserver>(null, null),
        scope.get<DiagnosticEventObserver>(null, null),
        scope.get<TransactionEventObserver>(null, null),
    )
}
