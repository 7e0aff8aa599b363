package app.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal object AndroidShowDefinition : Function2<z5.a_2, w5.a_2, AndroidShow> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): AndroidShow {
        // Show needs the ad repository, the game server id reader and the diagnostic event sender,
        // each requested by class without a name.
        return AndroidShow(
            scope.e<AdRepository>(AdRepository::class, null, null),
            scope.e<GameServerIdReader>(GameServerIdReader::class, null, null),
            scope.e<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
        )
    }
}
