/*
 * Assembles an AndroidGetWebViewContainerUseCase by pulling a Context, a web view client, an
 * error-diagnostics sender and two coroutine dispatchers from the Koin scope. The dispatchers
 * share one type and differ only by their string qualifiers.
 */
package app.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AndroidGetWebViewContainerUseCaseProvider :
    Function2<Scope, ParametersHolder, AndroidGetWebViewContainerUseCase> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AndroidGetWebViewContainerUseCase {
        // The arguments are positional, and both dispatchers are CoroutineDispatcher, so the
        // compiler cannot catch a swap. The "main_dispatcher" value must stay fourth and
        // "default_dispatcher" fifth, or the use case would run each kind of work on the other
        // dispatcher.
        return AndroidGetWebViewContainerUseCase(
            scope.get(Context::class, null, null),
            scope.get(AndroidWebViewClient::class, null, null),
            scope.get(SendWebViewClientErrorDiagnostics::class, null, null),
            scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
            scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null)
        )
    }
}
