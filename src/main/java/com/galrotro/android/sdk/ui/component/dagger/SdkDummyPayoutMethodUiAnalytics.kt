/*
 * Satisfies PayoutMethodUiAnalytics with no behavior. Every callback ignores its arguments and
 * returns at once, so payout screens can call their analytics hooks without any event being
 * recorded.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View

import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodRequestType
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod

class SdkDummyPayoutMethodUiAnalytics : PayoutMethodUiAnalytics {

    /**
     * Returns a new listener on each call that ignores every focus change, giving views a non-null
     * listener to set.
     */
    override fun getPublicSalesFocusListener(context: PayoutMethodsAnalyticsContext, fieldName: String): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, _ ->
            // Intentionally blank
        }
    }

    override fun onPayoutBankSave(
        context: PayoutMethodsAnalyticsContext,
    ) {
        // Intentionally blank
    }

    override fun onPayoutInfoShow(
        context: PayoutMethodsAnalyticsContext,
    ) {
        // Intentionally blank
    }

    override fun onPayoutMethodChangeAlert(
        context: PayoutMethodsAnalyticsContext,
    ) {
        // Intentionally blank
    }

    override fun onPayoutSelectScreen(
        context: PayoutMethodsAnalyticsContext,
    ) {
        // Intentionally blank
    }

    override fun onPayoutSelectShow(
        context: PayoutMethodsAnalyticsContext,
    ) {
        // Intentionally blank
    }

    /**
     * Error codes and messages passed here and to trackEditError are discarded, neither logged nor
     * rethrown.
     */
    override fun trackInfoEditError(
        context: PayoutMethodsAnalyticsContext,
        requestType: PayoutMethodRequestType,
        code: Int,
        message: String?,
        initialMethod: PayoutMethod?,
    ) {
        // Intentionally blank
    }

    /**
     * The success hooks accept a nullable request type and method, but nothing reads them, so
     * passing null has no effect.
     */
    override fun trackInfoEditSuccess(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType?,
        newMethod: PayoutMethod?,
    ) {
        // Intentionally blank
    }

    override fun trackEditError(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType,
        request: PayoutMethodRequestBuilder?,
        code: Int,
        message: String?,
        initialMethod: PayoutMethod?,
    ) {
        // Intentionally blank
    }

    override fun trackPayoutEditSuccess(
        analyticsContext: PayoutMethodsAnalyticsContext,
        pendingRequestType: PayoutMethodRequestType?,
        newMethod: PayoutMethod?,
    ) {
        // Intentionally blank
    }

    override fun trackPayoutLoad(
        payoutMethodsAnalyticsContext: PayoutMethodsAnalyticsContext,
        method: PayoutMethod?,
    ) {
        // Intentionally blank
    }
}
