/*
 * Koin factory that creates a HandleInvocationsFromAdViewer with no dependencies, ignoring scope
 * and parameters.
 */
package app.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object HandleInvocationsFromAdViewerFactory : Function2<Scope, ParametersHolder, HandleInvocationsFromAdViewer> {
    /**
     * Returns a newly constructed handler on every call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HandleInvocationsFromAdViewer = HandleInvocationsFromAdViewer()
}
