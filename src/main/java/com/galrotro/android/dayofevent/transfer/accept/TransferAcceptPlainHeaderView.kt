/*
 * Header view that inflates its layout on construction and fills three text views from an incoming
 * transfer's event. The title falls back from the full title to the short title, and the schedule
 * and ticket-info lines are hidden when their text is empty.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TransferAcceptPlainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating in init ensures that the findViewById calls in setData find their views.
        initializeCustomView(R.layout.sg_transfer_accept_plain_header)
    }

    fun setData(data: MyTicketsBuzzfeedContentTransferIncoming) {
        val event = data.data.event
        // Both titles can be missing, so a null value may reach prettyPrimarySecondary.
        val titleMetadata = event.displayInfo?.title
            ?: event.displayInfo?.shortTitle

        findViewById<GalroTroTextView>(R.id.text_title).text = titleMetadata.prettyPrimarySecondary()

        findViewById<GalroTroTextView>(R.id.text_setting)
            .setTextOrGoneIfEmpty(event.schedule?.getFormattedLocalDatetime(context))

        findViewById<GalroTroTextView>(R.id.text_info)
            .setTextOrGoneIfEmpty(event.displayInfo?.ticketMeta?.toDisplayText(resources))
    }
}
