/*
 * Carries the clicked feed view and whether its ticket is custom.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView

data class OnNavigationClickEvent(
    val contentPointer: MyTicketsBuzzfeedView<*>,
    val isCustomTicket: Boolean,
)
