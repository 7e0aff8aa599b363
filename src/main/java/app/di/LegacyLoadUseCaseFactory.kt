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
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.StringQualifier

internal class LegacyLoadUseCaseFactory : Lambda<LegacyLoadUseCase>(2), Function2<Scope, ParametersHolder, LegacyLoadUseCase> {

    override fun invoke(factory: Scope, it: ParametersHolder): LegacyLoadUseCase {
        // Arguments are positional and must follow LegacyLoadUseCase's constructor order. Only the
        // first is requested with a tag, "main_dispatcher". The rest are requested by class alone.
        return LegacyLoadUseCase(
            factory.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
            factory.get<Load>(Load::class, null, null),
            factory.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
            factory.get<GetInitializationState>(GetInitializationState::class, null, null),
            factory.get<AwaitInitialization>(AwaitInitialization::class, null, null),
            factory.get<SessionRepository>(SessionRepository::class, null, null),
            factory.get<AdRepository>(AdRepository::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LegacyLoadUseCaseFactory()
    }
}
