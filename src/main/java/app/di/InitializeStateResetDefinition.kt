/*
 * Supplies Koin with an InitializeStateReset task, resolving its only constructor argument from
 * the scope by inferred type.
 */
package app.di

import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InitializeStateResetDefinition : Function2<Scope, ParametersHolder, InitializeStateReset> {
    override fun invoke(scope: Scope, params: ParametersHolder) = InitializeStateReset(
        scope.get()
    )
}
