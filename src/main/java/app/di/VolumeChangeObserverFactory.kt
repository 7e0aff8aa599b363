/*
 * Creates a fresh VolumeChangeContentObserver on each call, with no dependencies taken from the
 * scope or the passed parameters.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.services.core.device.VolumeChangeContentObserver

internal class VolumeChangeObserverFactory : Function2<Scope, ParametersHolder, VolumeChangeContentObserver> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): VolumeChangeContentObserver {
        return VolumeChangeContentObserver()
    }
}
