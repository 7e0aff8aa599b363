/*
 * Produces a LegacyShowUseCase from seven scope bindings. The main-thread dispatcher is selected
 * by qualifier, and the rest are the unqualified show, ad-repository, diagnostics,
 * operative-event, initialization-state and session bindings.
 */
package app.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object LegacyShowUseCaseProvider : Function2<Scope, ParametersHolder, LegacyShowUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LegacyShowUseCase {
        // The "main_dispatcher" qualifier is what separates this dispatcher from the default one
        // bound under the same type; if it were dropped, Koin would look for an unqualified
        // CoroutineDispatcher instead. The remaining six arguments follow the constructor's order.
        return LegacyShowUseCase(
            scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
            scope.get(Show::class, null, null),
            scope.get(AdRepository::class, null, null),
            scope.get(SendDiagnosticEvent::class, null, null),
            scope.get(GetOperativeEventApi::class, null, null),
            scope.get(GetInitializationState::class, null, null),
            scope.get(SessionRepository::class, null, null)
        )
    }
}
