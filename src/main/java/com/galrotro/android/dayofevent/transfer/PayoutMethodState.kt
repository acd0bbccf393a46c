/*
 * States published by PayoutMethodController: Loading initially, None, Success with an optional
 * method list that defaults to empty, or Error holding the throwable.
 */
package com.galrotro.android.dayofevent.transfer

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod

internal sealed class PayoutMethodState {
    object Loading : PayoutMethodState()
    object None : PayoutMethodState()
    data class Success(val payoutMethod: Option<List<PayoutMethod>> = Option.empty()) : PayoutMethodState()
    data class Error(val throwable: Throwable) : PayoutMethodState()
}
