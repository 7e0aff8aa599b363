/*
 * Creates AndroidRemoteCacheDataSource around the scope's unqualified HttpClient binding. The
 * lookup runs inside invoke, so the client is fetched only when Koin builds this data source.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient

internal class RemoteCacheDataSourceFactory : Function2<Scope, ParametersHolder, AndroidRemoteCacheDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidRemoteCacheDataSource {
        return AndroidRemoteCacheDataSource(scope.get<HttpClient>(HttpClient::class, null, null))
    }
}
