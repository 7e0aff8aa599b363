package app.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import kotlin.jvm.internal.Lambda

internal class HandleOpenUrlFactory : Lambda<AndroidHandleOpenUrl>(2), Function2<z5.a_2, w5.a_2, AndroidHandleOpenUrl> {

    /**
     * Only a Context is needed to build AndroidHandleOpenUrl. The second argument is never read.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): AndroidHandleOpenUrl {
        return AndroidHandleOpenUrl(single.e<Context>(Context::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = HandleOpenUrlFactory()
    }
}
