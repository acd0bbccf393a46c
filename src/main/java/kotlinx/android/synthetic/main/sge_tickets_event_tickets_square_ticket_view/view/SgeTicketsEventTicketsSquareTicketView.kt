// The views of layout sge_tickets_event_tickets_square_ticket_view, as the kotlinx.android.synthetic
// plugin (not available with this Kotlin) named them on a view holding that layout.
package kotlinx.android.synthetic.main.sge_tickets_event_tickets_square_ticket_view.view

import android.view.View
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsAdHocInformation
import com.galrotro.android.dayofevent.eventtickets.view.NoTouchRecyclerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

/**
 * Typed as these custom classes: the layout must declare these ids with these exact view types, or
 * the access throws ClassCastException.
 */
val View.event_ticket_msv: EventTicketMsv get() = findViewById(R.id.event_ticket_msv)
val View.ticket_labels_recycler: NoTouchRecyclerView get() = findViewById(R.id.ticket_labels_recycler)
val View.ad_hoc_info: EventTicketsAdHocInformation get() = findViewById(R.id.ad_hoc_info)
