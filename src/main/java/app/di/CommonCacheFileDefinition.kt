/*
 * Supplies a Koin definition function that builds CommonCacheFile from a cache repository and a
 * diagnostic event sender, both resolved from the calling scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal object CommonCacheFileDefinition : Function2<Scope, ParametersHolder, CommonCacheFile> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CommonCacheFile {
        // Both lookups use no qualifier, so each one resolves the default binding of its type.
        return CommonCacheFile(
            scope.get<CacheRepository>(CacheRepository::class, null, null),
            scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
        )
    }
}
