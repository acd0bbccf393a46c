/*
 * Shows a bottom sheet listing the tickets of one group, with an optional last row for a
 * multi-pass link. The constructor sets up a vertical Epoxy-backed list once, and setData rebuilds
 * all rows from the group's tickets in order, passing taps to the given callbacks; a group with no
 * tickets shows only the multi row, or nothing.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.addTo
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class GooglePayPassesTicketBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        // Inflated with no parent, so root layout params are dropped; the view is set as content
        // only after the list is configured.
        val view = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        epoxyController = NoDuplicateSimpleEpoxyController()
        // Stops the list from handing nested scroll events to the enclosing sheet.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Spacing of 8 dp converted to pixels, for example 24 px at a density of 3.
        recyclerView.addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))
        recyclerView.adapter = epoxyController.adapter
        setContentView(view)
    }

    fun setData(
        group: EventTicketGroup,
        multiUrl: String?,
        onTicketClick: (EventTicket) -> Unit,
        onMultiClick: (String) -> Unit
    ) {
        epoxyController.setModels(buildList<EpoxyModel<*>> {
            group.tickets.forEach { ticket ->
                SelectTicketCellModel_()
                    .id(ticket.id)
                    .ticket(ticket)
                    .onClick(onTicketClick)
                    .addTo(this)
            }
            // A null or empty URL leaves this row out; otherwise it follows all ticket rows under
            // a constant id.
            if (multiUrl.isNotNullOrEmpty()) {
                SelectMultiCellModel_()
                    .id("multi_url")
                    .multiUrl(multiUrl)
                    .onMultiClick(onMultiClick)
                    .addTo(this)
            }
        })
    }

}
