/*
 * Supplies the presenter for the SDK's add/edit payment-method fragment. It passes the country
 * determiner, core API, scheduler factory, payment-methods store, auth controller and logger
 * straight into PaymentMethodsAddEditPresenterImpl, which the fragment then uses through its
 * PaymentMethodsAddEditPresenter interface.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class SdkPaymentMethodsAddEditFragmentModule {

    /**
     * Under SdkFragmentScope, one presenter instance is shared for the life of each
     * fragment-scoped component. The country determiner is the one qualified as
     * "BaseCountryDeterminer", and the arguments are passed in the order the implementation's
     * constructor expects.
     */
    @SdkFragmentScope
    @Provides
    @JvmName("providePaymentMethodsAddEditPresenter")
    internal fun providePaymentMethodsAddEditPresenter(
        @Named("BaseCountryDeterminer") countryDeterminer: CountryDeterminer,
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory2,
        rxPaymentMethodsStore: RxPaymentMethodsStore,
        authController: AuthController,
        logger: Logger
    ): PaymentMethodsAddEditPresenter = PaymentMethodsAddEditPresenterImpl(
        countryDeterminer,
        coreGalroTroApi,
        rxSchedulerFactory,
        rxPaymentMethodsStore,
        authController,
        logger
    )
}
