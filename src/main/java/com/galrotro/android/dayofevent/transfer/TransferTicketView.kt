/*
 * Presents a ticket as a card with an event image and a TransferTicketInfoView. Init inflates the
 * layout into the card and injects picasso in one chained call. setData passes the data on to the
 * info view and loads imageUrl into the rounded image.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

open class TransferTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    init {
        // Inflation and injection are chained, so picasso is ready before setData can load the
        // image.
        this.initializeCustomView(R.layout.sg_transfer_ticket_view)
            .inject(this)

        // The card starts out disabled.
        this.isEnabled = false
    }

    fun setData(data: TicketScreenData) {
        this.findViewById<TransferTicketInfoView>(R.id.view_ticket_info)
            .bindData(data)

        this.findViewById<RoundedCornerImageView>(R.id.image_event)
            .loadBlankSafe(this.picasso,
                           data.imageUrl)
    }
}
