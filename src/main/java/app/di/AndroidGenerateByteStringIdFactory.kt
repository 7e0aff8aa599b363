/*
 * Koin factory that creates an AndroidGenerateByteStringId with no dependencies, ignoring both the
 * scope and the parameters.
 */
package app.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object AndroidGenerateByteStringIdFactory : Function2<Scope, ParametersHolder, AndroidGenerateByteStringId> {
    /**
     * Constructs a new object on every call; nothing is cached here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AndroidGenerateByteStringId = AndroidGenerateByteStringId()
}
