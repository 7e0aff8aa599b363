/*
 * Supplies a Koin definition function that produces an AndroidSDKPropertiesManager through its
 * no-argument constructor, so building it needs no other bindings in the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager

internal object AndroidSDKPropertiesManagerDefinition : Function2<Scope, ParametersHolder, AndroidSDKPropertiesManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidSDKPropertiesManager {
        return AndroidSDKPropertiesManager()
    }
}
