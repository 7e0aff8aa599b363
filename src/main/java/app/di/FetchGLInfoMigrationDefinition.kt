package app.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

/**
 * The migration's only dependency is the OpenGL renderer info source; parametersHolder is not
 * read.
 */
internal object FetchGLInfoMigrationDefinition : (z5.a_2, w5.a_2) -> FetchGLInfoDataMigration {
    override fun invoke(scope: z5.a_2, parametersHolder: w5.a_2): FetchGLInfoDataMigration {
        return FetchGLInfoDataMigration(scope.e(GetOpenGLRendererInfo::class, null, null))
    }
}
