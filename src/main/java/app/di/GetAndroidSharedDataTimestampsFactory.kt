/*
 * Koin factory that creates a GetAndroidSharedDataTimestamps with no dependencies and ignores its
 * arguments.
 */
package app.di

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object GetAndroidSharedDataTimestampsFactory : Function2<Scope, ParametersHolder, GetAndroidSharedDataTimestamps> {
    /**
     * Builds a new instance per call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetAndroidSharedDataTimestamps = GetAndroidSharedDataTimestamps()
}
