/*
 * Koin factory that constructs GetAndroidLimitedSessionToken from the DeviceInfoRepository,
 * SessionRepository and MediationRepository, each fetched from the scope without a qualifier.
 */
package app.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidLimitedSessionTokenFactory: Function2<Scope, ParametersHolder,
    GetAndroidLimitedSessionToken> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidLimitedSessionToken {
    // The ParametersHolder is not used, so callers cannot supply these repositories at injection
    // time.
    return GetAndroidLimitedSessionToken(scope.get(DeviceInfoRepository::class, null, null), scope.get(SessionRepository::class, null,
        null), scope.get(MediationRepository::class, null, null))
  }
}
