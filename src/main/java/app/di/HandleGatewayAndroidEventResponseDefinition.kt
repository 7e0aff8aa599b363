package app.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse

internal object HandleGatewayAndroidEventResponseDefinition : Function2<z5.a_2, w5.a_2, HandleGatewayAndroidEventResponse> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): HandleGatewayAndroidEventResponse {
        // Takes no dependencies; every invoke returns a newly constructed handler.
        return HandleGatewayAndroidEventResponse()
    }
}
