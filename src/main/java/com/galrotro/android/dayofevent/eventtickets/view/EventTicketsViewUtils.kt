/*
 * Helpers that bind an optional ListingTransferData action onto a GalroTroButton and map the
 * model's pendingCancels entry for a listing id to a ListingTransferViewState. The button is
 * hidden when there is no action; otherwise it is shown and styled by the action's button type.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.View
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * A null action hides the button. A non-null action makes the button visible again.
 */
internal fun GalroTroButton.bindWith(
    data: ListingTransferData,
    action: ListingTransferData.Action?,
    onClick: (data: ListingTransferData, action: ListingTransferData.Action) -> Unit,
) {
    if (action == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = action.text

        // The listener captures this data and action, so each rebind replaces it with the latest
        // pair.
        setOnClickListener {
            onClick(data, action)
        }

        // A missing meta or a missing button type falls back to LIGHT, which means the white
        // background with primary text colour.
        val (backgroundRes, textColorAttr) = when (action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT) {
            ListingTransferData.Action.Meta.ButtonType.LIGHT -> R.drawable.sg_brand_button_white to R.attr.sgColorTextPrimary
            ListingTransferData.Action.Meta.ButtonType.PRIMARY -> R.drawable.sg_brand_button_primary to R.attr.sgColorTextAltPrimary
        }

        setBackgroundResource(backgroundRes)
        // The colour attribute is resolved against this button's theme rather than taken as a
        // fixed colour.
        setTextColor(MaterialColors.getColor(this, textColorAttr))
    }
}

internal fun EventTicketsTransferSellController.Model.viewStateFor(id: String?): ListingTransferViewState {
    // An id with no entry in pendingCancels maps to NONE, and the other two branches cover both
    // State values.
    return when (pendingCancels[id]) {
        null -> ListingTransferViewState.NONE
        EventTicketsTransferSellController.State.PENDING -> ListingTransferViewState.PENDING_CANCEL
        EventTicketsTransferSellController.State.ERROR -> ListingTransferViewState.ERROR
    }
}
