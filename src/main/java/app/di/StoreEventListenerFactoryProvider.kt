/*
 * Koin definition that creates a StoreEventListenerFactory around the StoreWebViewEventSender
 * resolved from the calling scope.
 */
package app.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The sender is looked up without a qualifier or parameters, and the parameters passed to this
 * lambda are ignored.
 */
internal val StoreEventListenerFactoryProvider : Function2<Scope, ParametersHolder, StoreEventListenerFactory> = { scope: Scope,
                                                 parameters: ParametersHolder ->
  StoreEventListenerFactory(
      scope.get(StoreWebViewEventSender::class,
          null, null)
  )
}
