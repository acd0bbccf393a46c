/*
 * Pairs an optional string resource with an optional API error that describe a payment-methods
 * failure.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.annotation.StringRes
import com.galrotro.domain.common.model.error.ApiError

data class PaymentMethodsError(
    @StringRes val textResource: Int?,
    val apiError: ApiError?
)
