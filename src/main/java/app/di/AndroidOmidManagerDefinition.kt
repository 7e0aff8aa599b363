/*
 * Supplies a Koin definition function that produces an AndroidOmidManager through its no-argument
 * constructor, resolving nothing from the scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.manager.AndroidOmidManager

internal object AndroidOmidManagerDefinition : Function2<Scope, ParametersHolder, AndroidOmidManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidOmidManager {
        return AndroidOmidManager()
    }
}
