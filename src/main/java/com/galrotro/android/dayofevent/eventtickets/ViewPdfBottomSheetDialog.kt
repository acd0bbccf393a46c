/*
 * A rounded bottom-sheet dialog that lists ticket groups as ViewPdfCell rows in a vertical
 * RecyclerView driven by an Epoxy controller. The constructor inflates the view and wires the list
 * once. setData then turns each group into a model and hands the list to the controller. Group
 * taps are forwarded to the callback given to setData.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

class ViewPdfBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, because the dialog takes the view through setContentView below.
        val view = layoutInflater.inflate(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_view, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        epoxyController = NoDuplicateSimpleEpoxyController()

        // Stops the list from passing nested scroll events up to its parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                dpToPx(8, context)
            )
        )
        // The adapter belongs to the controller, so each later setModels call updates this list.
        recyclerView.adapter = epoxyController.adapter
        setContentView(view)
    }

    /**
     * Each call replaces all rows with one row per group; an empty list leaves the sheet with no
     * rows.
     */
    fun setData(
        ticketGroups: List<EventTicketGroup>,
        onTicketGroupClick: (EventTicketGroup) -> Unit
    ) {
        val models = ticketGroups.map { group ->
            ViewPdfCellModel_()
                .id(group.id)
                .ticketGroup(group)
                .onClick { ticketGroup -> onTicketGroupClick(ticketGroup) }
        }
        epoxyController.setModels(models)
    }
}
