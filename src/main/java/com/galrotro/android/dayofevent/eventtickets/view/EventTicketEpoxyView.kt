package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

/**
 * A ticket card: the ticket and how its group displays it, drawn into the card's barcode view.
 */
interface EventTicketEpoxyView {
    val eventTicketMsvView: EventTicketMsv
    var ticket: EventTicket
    /**
     * Display mode and colours belong to the group, so every ticket in it shares them.
     */
    var displayMode: EventTicketGroup.DisplayMode
    var colors: Colors
    var brightnessModeEnabled: Boolean
}
