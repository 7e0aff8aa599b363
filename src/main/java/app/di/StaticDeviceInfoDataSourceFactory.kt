/*
 * Creates AndroidStaticDeviceInfoDataSource from the Android Context, the AnalyticsDataSource and
 * three ByteStringDataSource bindings that are told apart only by string qualifier.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.qualifier.StringQualifier

internal class StaticDeviceInfoDataSourceFactory : Function2<Scope, ParametersHolder, AndroidStaticDeviceInfoDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidStaticDeviceInfoDataSource {
        // The three ByteStringDataSource arguments share one type, so the compiler cannot catch a
        // swapped order. Each qualifier must stay in the constructor position that expects it.
        return AndroidStaticDeviceInfoDataSource(
            scope.get<Context>(Context::class, null, null),
            scope.get<ByteStringDataSource>(ByteStringDataSource::class, StringQualifier("idfi.pb"), null),
            scope.get<ByteStringDataSource>(ByteStringDataSource::class, StringQualifier("auid.pb"), null),
            scope.get<ByteStringDataSource>(ByteStringDataSource::class, StringQualifier("glinfo.pb"), null),
            scope.get<AnalyticsDataSource>(AnalyticsDataSource::class, null, null)
        )
    }
}
