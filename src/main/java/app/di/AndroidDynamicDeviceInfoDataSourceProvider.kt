/*
 * Builds an AndroidDynamicDeviceInfoDataSource as a Koin definition function, resolving its two
 * collaborators from the scope it is called with.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidDynamicDeviceInfoDataSourceProvider :
    Function2<Scope, ParametersHolder, AndroidDynamicDeviceInfoDataSource> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AndroidDynamicDeviceInfoDataSource {
        // Both lookups pass no qualifier and no parameters, so each takes the default binding for
        // its type; a missing binding makes Koin throw here.
        return AndroidDynamicDeviceInfoDataSource(
            scope.get(Context::class, null, null),
            scope.get(LifecycleDataSource::class, null, null)
        )
    }
}
