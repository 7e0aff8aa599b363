/*
 * Supplies Koin with a BackgroundWorker built from nothing but the scope's unqualified Context
 * binding; the parameters holder is ignored.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BackgroundWorkerProvider : Function2<Scope, ParametersHolder, BackgroundWorker> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BackgroundWorker {
        return BackgroundWorker(scope.get(Context::class, null, null))
    }
}
