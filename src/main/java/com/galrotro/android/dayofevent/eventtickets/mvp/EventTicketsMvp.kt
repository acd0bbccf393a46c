/*
 * True if any ticket in the group has a Google Pay URL that is neither null nor empty.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

fun EventTicketGroup.hasTicketsWithGooglePay(): Boolean {
    return tickets.any { !it.googlePayUrl.isNullOrEmpty() }
}
