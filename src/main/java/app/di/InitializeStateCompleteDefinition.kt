package app.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

/**
 * The completion state depends only on dispatchers; parametersHolder is not read.
 */
internal object InitializeStateCompleteDefinition : (z5.a_2, w5.a_2) -> InitializeStateComplete {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): InitializeStateComplete {
        return InitializeStateComplete(scope.e(ISDKDispatchers::class, null, null))
    }
}
