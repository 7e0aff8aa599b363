/*
 * Supplies a Koin definition function that builds AndroidShow from three dependencies taken from
 * the calling scope, so it works only once those three types are bound there.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal object AndroidShowDefinition : Function2<Scope, ParametersHolder, AndroidShow> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidShow {
        // Arguments follow the constructor's positional order: ad repository, game server id
        // reader, diagnostic event sender. Each lookup is unqualified and passes no parameters,
        // and Koin throws if a type has no definition.
        return AndroidShow(
            scope.get<AdRepository>(AdRepository::class, null, null),
            scope.get<GameServerIdReader>(GameServerIdReader::class, null, null),
            scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
        )
    }
}
