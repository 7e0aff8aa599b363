package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

internal object InitializeStateCreateDefinition : Function2<z5.a_2, w5.a_2, InitializeStateCreate> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): InitializeStateCreate {
        // Only the SDK dispatchers are passed in; the parameters argument is never read.
        return InitializeStateCreate(
            scope.e<ISDKDispatchers>(ISDKDispatchers::class, null, null),
        )
    }
}
