package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod

/**
 * Blocking access to the user's payout methods.
 */
interface PayoutClient {
    /**
     * Blocking, so call it off the main thread.
     */
    fun getPayoutMethod(): Option<List<PayoutMethod>>

    @Throws(InvalidPayoutEntryException::class)
    fun setPayoutMethod(payoutMethod: PayoutMethod): Option<List<PayoutMethod>>
}
