/*
 * Dagger module that provides the payout client and the payout method store as singletons. Dagger
 * builds the store from the SDK API, network status, scheduler factory and payment methods store,
 * and then passes that store into the client, so both share one store instance.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class SdkPayoutsModule {

    @Provides
    @Singleton
    @JvmName("providePayoutClientModule\$sdk_payouts_release")
    internal fun providePayoutClientModule(
        rxPayoutMethodStore: RxPayoutMethodStore
    ): PayoutClient = PayoutClientImpl(rxPayoutMethodStore)

    @Provides
    @Singleton
    @JvmName("providePayoutMethodStore\$sdk_payouts_release")
    internal fun providePayoutMethodStore(
        api: SdkApi,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        paymentMethodsStore: RxPaymentMethodsStore,
    ): RxPayoutMethodStore = RxPayoutMethodStoreImpl(
        api as CoreGalroTroApi,
        networkStatusService,
        rxSchedulerFactory,
        paymentMethodsStore
    )
}
