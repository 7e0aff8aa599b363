/*
 * Creates an AndroidPrivacyDeviceInfoDataSource for Koin, handing it the Android Context held in
 * the calling scope.
 */
package app.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object AndroidPrivacyDeviceInfoDataSourceFactory : Function2<Scope, ParametersHolder, AndroidPrivacyDeviceInfoDataSource> {
    /**
     * The Context is resolved without a qualifier; resolution fails if the scope does not provide
     * one.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidPrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(
        scope.get<Context>(null, null),
    )
}
