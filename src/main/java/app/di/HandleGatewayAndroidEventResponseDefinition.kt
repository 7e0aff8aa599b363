package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse

/**
 * Supplies a Koin definition function that produces a HandleGatewayAndroidEventResponse through
 * its no-argument constructor, with no lookups in the scope.
 */
internal object HandleGatewayAndroidEventResponseDefinition : Function2<Scope, ParametersHolder, HandleGatewayAndroidEventResponse> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HandleGatewayAndroidEventResponse {
        return HandleGatewayAndroidEventResponse()
    }
}
