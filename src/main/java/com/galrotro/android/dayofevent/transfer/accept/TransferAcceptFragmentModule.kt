/*
 * Dagger module that supplies the payment-methods presenter for the transfer-accept screen, with
 * one instance for each MvpHostScope. It passes both scheduler factories, the auth controller, the
 * payment methods store and the logger straight into TransferAcceptPaymentMethodsPresenterImpl.
 * Dependents see it only through the TransferAcceptPaymentMethodsPresenter interface, so they
 * never depend on the implementation class.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
internal class TransferAcceptFragmentModule {

    @Provides
    @MvpHostScope
    fun provideTransferAcceptPaymentMethodsPresenter(
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        authController: AuthController,
        paymentMethodsStore: RxPaymentMethodsStore,
        logger: Logger
    ): TransferAcceptPaymentMethodsPresenter {
        return TransferAcceptPaymentMethodsPresenterImpl(
            rxSchedulerFactory,
            rxSchedulerFactory2,
            authController,
            paymentMethodsStore,
            logger
        )
    }
}
