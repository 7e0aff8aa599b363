package app.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal object CommonCacheFileDefinition : Function2<z5.a_2, w5.a_2, CommonCacheFile> {
    override fun invoke(
        scope: z5.a_2,
        parameters: w5.a_2,
    ): CommonCacheFile {
        // Built from the cache repository and the diagnostic event sender, both requested by class
        // with no name.
        return CommonCacheFile(
            scope.e<CacheRepository>(CacheRepository::class, null, null),
            scope.e<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
        )
    }
}
