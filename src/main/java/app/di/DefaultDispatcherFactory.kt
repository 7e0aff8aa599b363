package app.di

import com.unity3d.services.core.di.KoinModule
import f4.j0_2

/**
 * Both lambda inputs are ignored; the module alone supplies the dispatcher.
 */
fun defaultDispatcherFactory(module: KoinModule): Function2<z5.a_2, w5.a_2, j0_2> = { _, _ ->
    module.defaultDispatcher()
}
