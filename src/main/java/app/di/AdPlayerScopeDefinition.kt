/*
 * Builds the AdPlayerScope for the dependency container by passing it the dispatcher from the
 * given Scope; the ParametersHolder is ignored.
 */
package app.di

import com.unity3d.ads.adplayer.AdPlayerScope
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AdPlayerScopeDefinition: Function2<Scope, ParametersHolder, AdPlayerScope> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AdPlayerScope {
        // Uses the "default_dispatcher" qualifier, so this picks that specific binding rather than
        // another CoroutineDispatcher such as the "io_dispatcher" one.
        val dispatcher = scope.get<CoroutineDispatcher>(named("default_dispatcher"))
        return AdPlayerScope(dispatcher)
    }
}
