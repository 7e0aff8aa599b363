/*
 * Builds LegacyLoadUseCase from seven bindings resolved in the calling Koin scope, and only the
 * dispatcher among them is chosen by qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.StringQualifier

internal class LegacyLoadUseCaseFactory : Function2<Scope, ParametersHolder, LegacyLoadUseCase> {

    /**
     * Every type except CoroutineDispatcher is fetched by type alone. The "main_dispatcher"
     * qualifier separates this dispatcher from the "default_dispatcher" and "io_dispatcher" ones
     * that other factories request.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegacyLoadUseCase {
        // Constructor arguments are positional, so their order must match LegacyLoadUseCase's
        // parameters. All seven types differ, so a swap fails to compile rather than miswiring.
        return LegacyLoadUseCase(
            scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
            scope.get<Load>(Load::class, null, null),
            scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
            scope.get<GetInitializationState>(GetInitializationState::class, null, null),
            scope.get<AwaitInitialization>(AwaitInitialization::class, null, null),
            scope.get<SessionRepository>(SessionRepository::class, null, null),
            scope.get<AdRepository>(AdRepository::class, null, null)
        )
    }
}
