/*
 * Declares the operations a transfer-acceptance payment-method screen asks of its presenter: add,
 * delete, update, set-default, reload, and remove by token. The base presenter receives the main
 * scheduler from the second factory.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod

abstract class TransferAcceptPaymentMethodsPresenter(
    rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2
) : BasePresenter<TransferAcceptPaymentMethodsUiView>(
    rxSchedulerFactory2.main()
) {
    abstract fun add(paymentMethod: PaymentMethod)

    abstract fun delete(paymentMethod: PaymentMethod)

    abstract fun update(paymentMethod: PaymentMethod)

    abstract fun setDefault(paymentMethod: PaymentMethod)

    abstract fun reload()

    /**
     * Unlike the other operations, this one takes only a token, and that token may be null.
     */
    abstract fun remove(token: String?)
}
