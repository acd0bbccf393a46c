package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.mvp.view.UIView

/**
 * A screen that hands over to an event's tickets while that event's takeover window is open.
 */
internal interface EventTicketsTakeoverUIView : UIView {
    /**
     * Hands off to the tickets screen of the event that the pointer names.
     */
    fun startEventTicketsActivity(pointer: MyTicketsBuzzfeedContentEventTicketsPointer)
}
