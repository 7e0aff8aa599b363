package app.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import f4.j0_2
import kotlin.jvm.internal.Lambda
import x5.c_2

internal class LegacyLoadUseCaseFactory : Lambda<LegacyLoadUseCase>(2), Function2<z5.a_2, w5.a_2, LegacyLoadUseCase> {

    override fun invoke(factory: z5.a_2, it: w5.a_2): LegacyLoadUseCase {
        // Arguments are positional and must follow LegacyLoadUseCase's constructor order. Only the
        // first is requested with a tag, "main_dispatcher". The rest are requested by class alone.
        return LegacyLoadUseCase(
            factory.e<j0_2>(j0_2::class, c_2("main_dispatcher"), null),
            factory.e<Load>(Load::class, null, null),
            factory.e<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
            factory.e<GetInitializationState>(GetInitializationState::class, null, null),
            factory.e<AwaitInitialization>(AwaitInitialization::class, null, null),
            factory.e<SessionRepository>(SessionRepository::class, null, null),
            factory.e<AdRepository>(AdRepository::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LegacyLoadUseCaseFactory()
    }
}
