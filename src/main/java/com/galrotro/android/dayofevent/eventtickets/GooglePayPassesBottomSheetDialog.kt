/*
 * Shows a bottom sheet listing ticket groups, with an optional last row for a multi-pass link. The
 * constructor wires a vertical list to an Epoxy controller once, and each setData call replaces
 * the whole list, one row per group in input order, routing taps to the caller's callbacks.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.addTo
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class GooglePayPassesBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        // Inflated without a parent, so the root's layout params are not applied; the view becomes
        // the sheet's content at the end of init.
        val view = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        epoxyController = NoDuplicateSimpleEpoxyController()
        // Keeps the list from passing nested scroll events to the sheet around it.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The spacing is 8 dp in pixels, for example 16 px at a density of 2.
        recyclerView.addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))
        recyclerView.adapter = epoxyController.adapter
        setContentView(view)
    }

    fun setData(
        groups: List<EventTicketGroup>,
        multiUrl: String?,
        onTicketGroupClick: (EventTicketGroup) -> Unit,
        onMultiPassClicked: (String) -> Unit
    ) {
        epoxyController.setModels(buildList<EpoxyModel<*>> {
            groups.forEach { group ->
                SelectTicketGroupCellModel_()
                    .id(group.id)
                    .ticketGroup(group)
                    .onClick(onTicketGroupClick)
                    .addTo(this)
            }
            // Added only for a non-null, non-empty URL, always after every group row; its fixed id
            // keeps the row stable between updates.
            if (multiUrl.isNotNullOrEmpty()) {
                SelectTicketMultiCellModel_()
                    .id("multi_url")
                    .multiUrl(multiUrl)
                    .onClick(onMultiPassClicked)
                    .addTo(this)
            }
        })
    }

}
