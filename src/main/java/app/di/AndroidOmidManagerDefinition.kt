package app.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager

internal object AndroidOmidManagerDefinition : Function2<z5.a_2, w5.a_2, AndroidOmidManager> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): AndroidOmidManager {
        // No dependencies; every invoke constructs a new manager.
        return AndroidOmidManager()
    }
}
