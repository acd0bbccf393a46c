/*
 * Declares the callbacks that a payment-method view extending UIView must implement for adding,
 * updating, revaulting and vaulting. Each operation reports its outcome through a success callback
 * and separate callbacks for API error lists, network errors and unknown errors. Validation
 * callbacks name the missing or invalid card or billing field. Other methods switch the view
 * between adding, updating and content states and send tracking events. The entered card comes
 * from card(), which returns a Single of Either, so a failure arrives as a Left value rather than
 * as an error signal.
 */
package com.galrotro.android.payment.view

import arrow.core.Either
import arrow.core.Option
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.model.Card
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.domain.common.model.error.ApiError
import rx.Single

interface PaymentMethodsAddEditUIView : UIView {
    fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
    fun onAddPaymentMethodError(errors: List<ApiError>)
    fun onAddPaymentMethodNonSpreedlyUnknownError()
    fun onAddPaymentMethodNetworkError()
    fun onLoadingBillingInfo()
    fun setStateAdding()
    fun setStateUpdating()
    fun createUiWithBillingInfo(
        response: BillingInfoResponse,
        prefillInformation: Option<BillingDetails>
    )
    /**
     * Defaults prefillFromPaymentMethod to null, so callers can report a billing-info failure when
     * there is no payment method to prefill from.
     */
    fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod? = null)
    fun onRevaultPaymentMethodError(errors: List<ApiError>)
    fun onRevaultPaymentMethodNetworkError()
    fun onRevaultPaymentMethodUnknownError()
    /**
     * oldToken is nullable, so implementations must handle a revault that has no previous token.
     */
    fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod)
    fun card(): Single<Either<Throwable, Card>>
    fun onCreditCardEntryMissing(field: PaymentEntryField)
    fun onCreditCardEntryInvalid(field: PaymentEntryField)
    fun onBillingEntryMissing(type: BillingEntryFieldType)
    fun onBillingEntryInvalid(type: BillingEntryFieldType)
    fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String)
    fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
    fun onVaultPaymentMethodNetworkError()
    fun onVaultPaymentMethodError(errors: List<ApiError>)
    fun onVaultPaymentMethodNonSpreedlyUnknownError()
    fun onPaymentSetAsDefault(paymentMethod: PaymentMethod)
    fun onUpdatePaymentMethodError(errors: List<ApiError>)
    fun onUpdatePaymentMethodNonSpreedlyUnknownError()
    fun onUpdatePaymentMethodNetworkError()
    fun onUnauthorized()
    fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod)
    fun setStateContent()
    fun onCancelClicked()
    fun clearErrors()
    fun trackAddPaymentMethodError(code: Long, message: String?)
    /**
     * Unlike trackAddPaymentMethodError, this also takes recoupment eligibility and the updated
     * token, and that token may be null.
     */
    fun trackUpdatePaymentMethodError(
        eligibleForRecoupment: Boolean,
        updatedPaymentMethodToken: String?,
        code: Long,
        message: String?
    )
    fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String)
    fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?)
}
