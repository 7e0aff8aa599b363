/*
 * Koin factory that builds CommonInitAwaitingGetHeaderBiddingToken, combining the plain
 * GetHeaderBiddingToken with SendDiagnosticEvent, GetInitializationState and AwaitInitialization,
 * all resolved unqualified.
 */
package app.di

import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonInitAwaitingGetHeaderBiddingTokenFactory: Function2<Scope, ParametersHolder,
    CommonInitAwaitingGetHeaderBiddingToken> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CommonInitAwaitingGetHeaderBiddingToken {
    // Each dependency is looked up by type only, so the implementation injected is whatever the
    // scope binds for it; this factory does not choose one.
    return CommonInitAwaitingGetHeaderBiddingToken(scope.get(GetHeaderBiddingToken::class, null, null), scope.get(SendDiagnosticEvent::class, null,
        null), scope.get(GetInitializationState::class, null, null), scope.get(AwaitInitialization::class, null, null))
  }
}
