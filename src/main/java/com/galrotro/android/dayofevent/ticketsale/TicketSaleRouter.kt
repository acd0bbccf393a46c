package com.galrotro.android.dayofevent.ticketsale

import android.content.Intent

/**
 * The screens that selling opens outside the day-of-event navigation.
 */
interface TicketSaleRouter {
    /** The payment methods screen, to choose the card that covers a sale's recoupment. */
    fun paymentMethods(): Intent
}
