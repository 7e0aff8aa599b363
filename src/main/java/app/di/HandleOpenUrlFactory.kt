package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import kotlin.jvm.internal.Lambda

internal class HandleOpenUrlFactory : Lambda<AndroidHandleOpenUrl>(2), Function2<Scope, ParametersHolder, AndroidHandleOpenUrl> {

    /**
     * Only a Context is needed to build AndroidHandleOpenUrl. The second argument is never read.
     */
    override fun invoke(single: Scope, it: ParametersHolder): AndroidHandleOpenUrl {
        return AndroidHandleOpenUrl(single.get<Context>(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = HandleOpenUrlFactory()
    }
}
