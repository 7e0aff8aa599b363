package app.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import params.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

/**
 * Only the coroutine scope is qualified, by "init_scope", so this handler gets that scope rather
 * than any other CoroutineScope binding. The other three are looked up by type.
 */
internal val HandleAndroidGatewayInitializationResponseFactory : Function2<Scope,
        ParametersHolder, HandleAndroidGatewayInitializationResponse> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  HandleAndroidGatewayInitializationResponse(
      scope.get(TransactionEventManager::class,
          null,
          null),
      scope.get(TriggerInitializationCompletedRequest::class, null,
          null),
      scope.get(SessionRepository::class, null,
      null),
      scope.get(CoroutineScope::class,
          NamedQualifier("init_scope"), null))
}
