/*
 * Koin definition that produces the FetchGLInfoDataMigration and hands it the
 * GetOpenGLRendererInfo resolved from the requesting scope.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal object FetchGLInfoMigrationDefinition : (Scope, ParametersHolder) -> FetchGLInfoDataMigration {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchGLInfoDataMigration {
        // Koin throws here if no unnamed GetOpenGLRendererInfo is reachable from this scope.
        return FetchGLInfoDataMigration(scope.get<GetOpenGLRendererInfo>(GetOpenGLRendererInfo::class, null, null))
    }
}
