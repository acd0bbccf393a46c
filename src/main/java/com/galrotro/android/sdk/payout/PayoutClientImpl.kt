/*
 * Wraps the reactive payout method store in blocking calls: each method builds the store's
 * observable and blocks the calling thread until its single result arrives.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.api.model.sales.PayoutMethod

internal class PayoutClientImpl(
    private val rxPayoutMethodStore: RxPayoutMethodStore,
) : PayoutClient {
    override fun getPayoutMethod(): Option<List<PayoutMethod>> {
        val observable = rxPayoutMethodStore.payoutMethod()
        // toSingle fails unless exactly one item is emitted, and value() rethrows that error, or
        // any upstream error, on the caller's thread.
        return observable.toSingle().toBlocking().value()
    }

    @Throws(InvalidPayoutEntryException::class)
    override fun setPayoutMethod(payoutMethod: PayoutMethod): Option<List<PayoutMethod>> {
        val request = SdkPayoutMethodUtil.edit(payoutMethod).build()
        val observable = rxPayoutMethodStore.addPayoutMethod(request)
        return observable.toSingle().toBlocking().value()
    }
}
