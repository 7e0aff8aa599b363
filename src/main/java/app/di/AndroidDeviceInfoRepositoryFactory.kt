/*
 * Koin definition that assembles an AndroidDeviceInfoRepository from three data sources: static,
 * dynamic and privacy device info.
 */
package app.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each data source is resolved without a qualifier or parameters and passed in the order the
 * constructor expects: static, then dynamic, then privacy. A missing definition for any of them
 * makes the whole resolution fail.
 */
internal val AndroidDeviceInfoRepositoryFactory: Function2<Scope, ParametersHolder, AndroidDeviceInfoRepository> = { scope: Scope,
        parameters: ParametersHolder ->
  AndroidDeviceInfoRepository(
    scope.get(
        StaticDeviceInfoDataSource::class,
        null,
        null
    ),
    scope.get(
        DynamicDeviceInfoDataSource::class,
        null,
        null
    ),
    scope.get(
        PrivacyDeviceInfoDataSource::class,
        null, null)
  )
}
