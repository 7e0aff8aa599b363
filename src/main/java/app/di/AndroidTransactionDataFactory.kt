package app.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import kotlin.jvm.internal.Lambda

internal class AndroidTransactionDataFactory : Lambda<GetAndroidTransactionData>(2), Function2<Scope, ParametersHolder, GetAndroidTransactionData> {

    /**
     * The second argument is ignored. Every call wraps the GetByteStringId from the first argument
     * in a new GetAndroidTransactionData.
     */
    override fun invoke(single: Scope, it: ParametersHolder): GetAndroidTransactionData {
        return GetAndroidTransactionData(single.get<GetByteStringId>(GetByteStringId::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AndroidTransactionDataFactory()
    }
}
