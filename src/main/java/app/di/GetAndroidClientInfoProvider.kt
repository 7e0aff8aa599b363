/*
 * Resolves the session and mediation repositories from the Koin scope and hands them to a new
 * GetAndroidClientInfo.
 */
package app.di

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAndroidClientInfoProvider : Function2<Scope, ParametersHolder, GetAndroidClientInfo> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetAndroidClientInfo {
        // Argument order follows the constructor: SessionRepository first, MediationRepository
        // second. Neither lookup uses a qualifier.
        return GetAndroidClientInfo(
            scope.get(SessionRepository::class, null, null),
            scope.get(MediationRepository::class, null, null)
        )
    }
}
