package app.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager

internal object AndroidSDKPropertiesManagerDefinition : Function2<z5.a_2, w5.a_2, AndroidSDKPropertiesManager> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): AndroidSDKPropertiesManager {
        // No dependencies; every invoke constructs a new manager.
        return AndroidSDKPropertiesManager()
    }
}
