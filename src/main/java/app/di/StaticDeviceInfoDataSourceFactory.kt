package app.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import kotlin.jvm.internal.Lambda
import x5.c_2

internal class StaticDeviceInfoDataSourceFactory : Lambda<AndroidStaticDeviceInfoDataSource>(2), Function2<z5.a_2, w5.a_2, AndroidStaticDeviceInfoDataSource> {

    override fun invoke(single: z5.a_2, it: w5.a_2): AndroidStaticDeviceInfoDataSource {
        // The three ByteStringDataSource arguments share one type and differ only by tag
        // ("idfi.pb", "auid.pb", "glinfo.pb"). Reordering them still compiles, but it changes
        // which source fills each parameter.
        return AndroidStaticDeviceInfoDataSource(
            single.e<Context>(Context::class, null, null),
            single.e<ByteStringDataSource>(ByteStringDataSource::class, c_2("idfi.pb"), null),
            single.e<ByteStringDataSource>(ByteStringDataSource::class, c_2("auid.pb"), null),
            single.e<ByteStringDataSource>(ByteStringDataSource::class, c_2("glinfo.pb"), null),
            single.e<AnalyticsDataSource>(AnalyticsDataSource::class, null, null)
        )
    }

    companion object {
        @JvmField
        val INSTANCE = StaticDeviceInfoDataSourceFactory()
    }
}
