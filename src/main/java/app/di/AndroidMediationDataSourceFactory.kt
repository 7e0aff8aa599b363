/*
 * Supplies Koin with an AndroidMediationDataSource backed by a JsonStorage from the scope; the
 * parameters go unused.
 */
package app.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

private object AndroidMediationDataSourceFactory : Function2<Scope, ParametersHolder, AndroidMediationDataSource> {
    /**
     * The storage is looked up by the "PUBLIC" qualifier, so an unqualified JsonStorage would not
     * satisfy this lookup.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidMediationDataSource = AndroidMediationDataSource(
        scope.get<JsonStorage>(StringQualifier("PUBLIC"), null),
    )
}
