package app.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda

internal class RemoteCacheDataSourceFactory : Lambda<AndroidRemoteCacheDataSource>(2), Function2<z5.a_2, w5.a_2, AndroidRemoteCacheDataSource> {

    /**
     * Each call creates a new AndroidRemoteCacheDataSource over the HttpClient from the first
     * argument. The second argument is ignored.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): AndroidRemoteCacheDataSource {
        return AndroidRemoteCacheDataSource(single.e<HttpClient>(HttpClient::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RemoteCacheDataSourceFactory()
    }
}
