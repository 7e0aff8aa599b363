package app.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import f4.CoroutineDispatcher
import kotlin.jvm.functions.Function2
import w5.ParametersHolder
import x5.NamedQualifier
import z5.Scope

object AndroidGetWebViewContainerUseCaseProvider :
    Function2<Scope, ParametersHolder, AndroidGetWebViewContainerUseCase> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AndroidGetWebViewContainerUseCase {
        // Both dispatchers share one type, so only their qualifiers and positions tell them apart.
        // Swapping the last two arguments would still compile but hand each dispatcher to the
        // wrong parameter.
        return AndroidGetWebViewContainerUseCase(
            scope.get(Context::class, null, null),
            scope.get(AndroidWebViewClient::class, null, null),
            scope.get(SendWebViewClientErrorDiagnostics::class, null, null),
            scope.get(CoroutineDispatcher::class, NamedQualifier("main_dispatcher"), null),
            scope.get(CoroutineDispatcher::class, NamedQualifier("default_dispatcher"), null)
        )
    }
}
