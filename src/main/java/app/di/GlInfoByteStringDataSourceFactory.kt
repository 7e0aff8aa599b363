/*
 * Koin definition that builds the glinfo ByteStringDataSource by wrapping a DataStore of
 * AuidDataProto taken from the resolving scope.
 */
package app.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import unnamed.AuidDataProto

/**
 * Looks up the DataStore qualified "glinfo.pb", not the "glinfo" qualifier that
 * GlInfoDataStoreFactory uses for its migration.
 */
private class GlInfoByteStringDataSourceFactory(
    private val koinModule: KoinModule,
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
    /**
     * The parameters are ignored, and Koin fails the lookup if no DataStore is registered under
     * that qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ByteStringDataSource = koinModule.glInfoDataStore(
        scope.get<DataStore<AuidDataProto>>(StringQualifier("glinfo.pb"), null),
    )
}
