/*
 * Creates a new AndroidTransactionEventRepository with no arguments; nothing is resolved from the
 * Koin scope.
 */
package app.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransactionEventRepositoryFactory : Function2<Scope, ParametersHolder, AndroidTransactionEventRepository> {
  override fun invoke(scope : Scope, parameters : ParametersHolder) :
      AndroidTransactionEventRepository = AndroidTransactionEventRepository()
}
