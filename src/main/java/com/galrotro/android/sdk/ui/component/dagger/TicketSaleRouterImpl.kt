/*
 * Sends the ticket-sale flow to the SDK payment-methods screen, which it opens in RECOUPMENT
 * selection mode.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

internal class TicketSaleRouterImpl constructor(
    private val context: Context
) : TicketSaleRouter {
    override fun paymentMethods(): Intent {
        return SdkIntentFactory.getPaymentMethodsIntent(
            context,
            SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT
        )
    }
}
