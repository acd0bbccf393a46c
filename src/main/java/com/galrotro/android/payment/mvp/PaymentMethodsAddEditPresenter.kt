package com.galrotro.android.payment.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodsAddEditPresenter : Presenter<PaymentMethodsAddEditUIView> {
    /**
     * An [AddEditMode] that will determine what behavior is performed for the presenter.
     */
    var addEditMode: AddEditMode

    /**
     * Initialize billing info by loading the user address fields.
     *
     * @param eventId the event system id
     */
    fun initBillingInfo(eventId: String?)

    /**
     * Load billing info depending on an existing payment method.
     *
     * @param prefillFromPaymentMethod the payment method used to pre-fill fields from
     * @param eventId                  the event system id
     */
    fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod?, eventId: String?)

    /**
     * Overload that loads billing info for the given country ISO code instead of an existing
     * payment method.
     */
    fun loadBillingInfo(isoCode: String, eventId: String?)

    /**
     * This is the entry path to either adding or updating the payment method.
     *
     * @param asDefault            should this credit card be used as default
     * @param initialPaymentMethod the payment method being edited
     */
    fun saveOrUpdatePayment(
        asDefault: Boolean,
        initialPaymentMethod: PaymentMethod?,
        lastCardNumber: String?
    )
}
