/*
 * Implements each PaymentMethodsAnalytics callback it overrides as a no-op that returns Unit. A
 * host without tracking can pass this single object wherever the payment screens expect analytics.
 */
package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.PaymentFieldType
import com.galrotro.android.payment.PaymentMethodsAnalytics

/**
 * Payment methods analytics for hosts that track nothing.
 */
object NopPaymentMethodsAnalytics : PaymentMethodsAnalytics {
    override fun onScreenShown() = Unit

    override fun onScreenShown(mode: AddEditMode?, paymentSource: String?, isEdit: Boolean?) = Unit

    override fun onFieldFocused(fieldType: PaymentFieldType?, isEdit: Boolean?, paymentSource: String?) = Unit

    override fun onUserPaymentEditSuccess(mode: AddEditMode?, isEdit: Boolean?, paymentSource: String?) = Unit

    /**
     * paymentID and errorMessage are ignored like every other argument; nothing here is stored or
     * sent.
     */
    override fun onUserPaymentEditError(mode: AddEditMode?, paymentID: Long, paymentSource: String?, isEdit: Boolean?, errorMessage: String?) = Unit

    override fun onRecoupmentSelected(selected: Boolean, paymentSource: String?) = Unit

    override fun onRecoupmentWarningShowed() = Unit
}
