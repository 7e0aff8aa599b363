package app.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import kotlin.jvm.internal.Lambda

internal class AndroidTransactionDataFactory : Lambda<GetAndroidTransactionData>(2), Function2<z5.a_2, w5.a_2, GetAndroidTransactionData> {

    /**
     * The second argument is ignored. Every call wraps the GetByteStringId from the first argument
     * in a new GetAndroidTransactionData.
     */
    override fun invoke(single: z5.a_2, it: w5.a_2): GetAndroidTransactionData {
        return GetAndroidTransactionData(single.e<GetByteStringId>(GetByteStringId::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AndroidTransactionDataFactory()
    }
}
