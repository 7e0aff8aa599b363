/*
 * Koin definition that builds HandleAndroidGatewayInitializationResponse from the transaction
 * event manager, the initialization-completed trigger, the session repository and a coroutine
 * scope.
 */
package app.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Every dependency except the last is looked up without a qualifier. The CoroutineScope is
 * requested with the qualifier "init_scope", so only a CoroutineScope registered under that exact
 * name matches; an unqualified CoroutineScope would not be picked.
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
          StringQualifier("init_scope"), null))
}
