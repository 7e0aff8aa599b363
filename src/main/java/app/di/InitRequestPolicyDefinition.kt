/*
 * Supplies Koin with a GetInitRequestPolicy whose single constructor dependency is resolved from
 * the scope by its expected type.
 */
package app.di

import com.unity3d.ads.core.domain.GetInitRequestPolicy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitRequestPolicyDefinition : Function2<Scope, ParametersHolder, GetInitRequestPolicy> {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetInitRequestPolicy(
        scope.get()
    )
}
