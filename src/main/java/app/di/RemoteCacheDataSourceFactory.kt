package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda

internal class RemoteCacheDataSourceFactory : Lambda<AndroidRemoteCacheDataSource>(2), Function2<Scope, ParametersHolder, AndroidRemoteCacheDataSource> {

    /**
     * Each call creates a new AndroidRemoteCacheDataSource over the HttpClient from the first
     * argument. The second argument is ignored.
     */
    override fun invoke(single: Scope, it: ParametersHolder): AndroidRemoteCacheDataSource {
        return AndroidRemoteCacheDataSource(single.get<HttpClient>(HttpClient::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RemoteCacheDataSourceFactory()
    }
}
