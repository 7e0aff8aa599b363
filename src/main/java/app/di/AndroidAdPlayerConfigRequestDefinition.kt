/*
 * Supplies the container with a GetAndroidAdPlayerConfigRequest, wired to a
 * GetUniversalRequestForPayLoad taken from the same Scope.
 */
package app.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidAdPlayerConfigRequestDefinition: Function2<Scope, ParametersHolder, GetAndroidAdPlayerConfigRequest> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAndroidAdPlayerConfigRequest {
        // Resolved by type with no qualifier, so the Scope needs a plain
        // GetUniversalRequestForPayLoad binding; otherwise the lookup throws and no request object
        // is built.
        val generateUniversalRequestForPayLoad = scope.get<GetUniversalRequestForPayLoad>()
        return GetAndroidAdPlayerConfigRequest(generateUniversalRequestForPayLoad)
    }
}
