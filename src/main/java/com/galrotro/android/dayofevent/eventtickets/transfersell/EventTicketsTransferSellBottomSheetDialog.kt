/*
 * A bottom sheet with delist, edit and list buttons for one listing, plus a spinner while its
 * cancel is pending. setData stores the listing and binds each button to the first action of its
 * type. syncTransferState later checks the stored listing's id against a controller model to
 * toggle the spinner. Call setData first, since without data the lookup gets a null id.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.bindWith
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton

internal class EventTicketsTransferSellBottomSheetDialog(
    context: Context
) : RoundedCornerBottomSheetDialog(context) {
    private val view = LayoutInflater.from(context).inflate(
        R.layout.sge_tickets_event_tickets_listing_transfer_button_dialog_view, null
    )

    private val cancel = view.findViewById<GalroTroButton>(R.id.button_cancel)
    private val edit = view.findViewById<GalroTroButton>(R.id.button_edit)
    private val list = view.findViewById<GalroTroButton>(R.id.button_list)
    private val progressCancel = view.findViewById<View>(R.id.progress_cancel)

    var data: ListingTransferData? = null

    fun setData(data: ListingTransferData, onClick: (ListingTransferData, ListingTransferData.Action) -> Unit) {
        this.data = data

        // With no action list the buttons stay unbound, but data is still stored for
        // syncTransferState.
        val actions = data.actions ?: return

        // Only the first action of each type is used; other types are ignored.
        val cancelAction = actions.firstOrNull { it.type == ListingTransferData.Action.Type.DELIST }
        val editAction = actions.firstOrNull { it.type == ListingTransferData.Action.Type.EDIT }
        val listAction = actions.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }

        cancel.bindWith(data, cancelAction, onClick)
        edit.bindWith(data, editAction, onClick)
        list.bindWith(data, listAction, onClick)
    }

    fun syncTransferState(transferSellModel: EventTicketsTransferSellController.Model) {
        val state = transferSellModel.viewStateFor(data?.id)

        progressCancel.isVisible = state == ListingTransferViewState.PENDING_CANCEL
    }

    /**
     * Runs after the property initializers above, since Kotlin runs them in source order; moved
     * higher, view would still be null here.
     */
    init {
        setContentView(view)
    }
}
