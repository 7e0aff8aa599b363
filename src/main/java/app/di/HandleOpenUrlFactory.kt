/*
 * Creates AndroidHandleOpenUrl from the Android Context bound in the Koin scope, which is looked
 * up by type alone with no qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl

internal class HandleOpenUrlFactory : Function2<Scope, ParametersHolder, AndroidHandleOpenUrl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidHandleOpenUrl {
        return AndroidHandleOpenUrl(scope.get<Context>(Context::class, null, null))
    }
}
