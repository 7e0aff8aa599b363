/*
 * Creates GetAndroidTransactionData from the scope's unqualified GetByteStringId binding, which is
 * looked up afresh each time Koin invokes this definition.
 */
package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData

internal class AndroidTransactionDataFactory : Function2<Scope, ParametersHolder, GetAndroidTransactionData> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidTransactionData {
        return GetAndroidTransactionData(scope.get<GetByteStringId>(GetByteStringId::class, null, null))
    }
}
