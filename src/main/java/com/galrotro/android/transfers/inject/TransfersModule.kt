package com.galrotro.android.transfers.inject

import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import dagger.Module
import dagger.Provides

/**
 * Provides what the transfer screens share, such as the user's payout methods for paid transfers.
 */
@Module
class TransfersModule {

    /**
     * Unscoped, so every injection gets its own PayoutMethodController wrapping the injected
     * store.
     */
    @Provides
    @JvmName("providePayoutMethodController")
    internal fun providePayoutMethodController(payoutMethodStore: RxPayoutMethodStore): PayoutMethodController =
        PayoutMethodController(payoutMethodStore)
}
