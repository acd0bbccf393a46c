/*
 * Declares the analytics contract for payout-method screens: callbacks for screen and alert shows,
 * bank save, payout load, and the success or error results of add or edit requests, each tagged
 * with the context it ran in. The nested enums name that context, the request kind and the payout
 * type. The companion constants are field names that can be passed to getPublicSalesFocusListener
 * to get a focus listener for each form field.
 */
package com.galrotro.android.payoutmethods

import android.view.View

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod

interface PayoutMethodUiAnalytics {

  fun onPayoutMethodChangeAlert(context: PayoutMethodsAnalyticsContext)
  fun onPayoutInfoShow(context: PayoutMethodsAnalyticsContext)
  fun onPayoutBankSave(context: PayoutMethodsAnalyticsContext)
  fun onPayoutSelectScreen(context: PayoutMethodsAnalyticsContext)
  fun onPayoutSelectShow(context: PayoutMethodsAnalyticsContext)
  /**
   * fieldName identifies the form field, for example one of the FOCUS_LISTENER_ constants in the
   * companion object.
   */
  fun getPublicSalesFocusListener(context: PayoutMethodsAnalyticsContext, fieldName: String): View.OnFocusChangeListener
  fun trackPayoutLoad(payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext, method: PayoutMethod?)
  fun trackInfoEditSuccess(analyticsContext: PayoutMethodsAnalyticsContext, pendingRequestType: PayoutMethodRequestType?, newMethod: PayoutMethod?)
  fun trackInfoEditError(context: PayoutMethodsAnalyticsContext, requestType: PayoutMethodRequestType, code: Int, message: String?, initialMethod: PayoutMethod?)
  /**
   * Unlike trackInfoEditError, this also receives the request builder that was being sent, which
   * may be null.
   */
  fun trackEditError(
    analyticsContext: PayoutMethodsAnalyticsContext,
    pendingRequestType: PayoutMethodRequestType,
    request: PayoutMethodRequestBuilder?,
    code: Int,
    message: String?,
    initialMethod: PayoutMethod?,
  )

  /**
   * Request type and new method are both nullable here, so a success can be reported without
   * either.
   */
  fun trackPayoutEditSuccess(
    analyticsContext: PayoutMethodsAnalyticsContext,
    pendingRequestType: PayoutMethodRequestType?,
    newMethod: PayoutMethod?,
  )

  /**
   * Used to identify what context this action (add/edit) was tied to.
   */
  enum class PayoutMethodsAnalyticsContext {
    SETTINGS, SALES, TRANSFER
  }

  enum class PayoutMethodRequestType {
    ADD, EDIT
  }

  enum class PayoutMethodAnalyticsPayoutType {
    VENMO, BANK, SRO_ACCOUNT_CREDIT
  }

  companion object {
    const val FOCUS_LISTENER_COUNTRY: String = "country"
    const val FOCUS_LISTENER_FIRST_NAME: String = "firstName"
    const val FOCUS_LISTENER_LAST_NAME: String = "lastName"
    const val FOCUS_LISTENER_ADDRESS: String = "streetAddress1"
    const val FOCUS_LISTENER_ADDRESS2: String = "address2"
    const val FOCUS_LISTENER_CITY: String = "city"
    const val FOCUS_LISTENER_ZIP: String = "zip"
    const val FOCUS_LISTENER_STATE: String = "state"
    const val FOCUS_LISTENER_DOB: String = "localizedDateOfBirthString"
    const val FOCUS_LISTENER_ROUTING: String = "routingNumber"
    const val FOCUS_LISTENER_ACCOUNT: String = "accountNumber"
    const val FOCUS_LISTENER_EMAIL: String = "email"
  }
}
