/*
 * Wires CommonGetHeaderBiddingToken for Koin from six scope-resolved dependencies: three use cases
 * (GetByteStringId, GetClientInfo, GetSharedDataTimestamps) and the device-info, session and
 * campaign repositories.
 */
package app.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HeaderBiddingTokenDefinition : Function2<Scope, ParametersHolder, CommonGetHeaderBiddingToken> {
    /**
     * Explicit type arguments on each get fix which binding is resolved, but the order must still
     * follow the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CommonGetHeaderBiddingToken(
        scope.get<GetByteStringId>(),
        scope.get<GetClientInfo>(),
        scope.get<GetSharedDataTimestamps>(),
        scope.get<DeviceInfoRepository>(),
        scope.get<SessionRepository>(),
        scope.get<CampaignRepository>(),
    )
}
