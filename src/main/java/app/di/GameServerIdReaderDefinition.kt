/*
 * Builds a GameServerIdReader backed by the JSON storage registered under the "PUBLIC" name.
 */
package app.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object GameServerIdReaderDefinition: Function2<Scope, ParametersHolder, GameServerIdReader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GameServerIdReader {
        // The "PUBLIC" qualifier ties this reader to the same storage instance given to
        // AndroidDeveloperConsentDataSource.
        val jsonStorage = scope.get<JsonStorage>(named("PUBLIC"))
        return GameServerIdReader(jsonStorage)
    }
}
