/*
 * Shows a rounded card for the status of one ingestion item, with a dismiss button. The init block
 * inflates and injects the layout, styles the CardView and wires the dismiss icon to the listener.
 * onChanged reads data, which must be assigned first because it is lateinit. It tints the status
 * image by status, fills the title and file-name texts, and shows the divider and the dismiss icon
 * only when their content is present.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroTextView

class MyTicketsBuzzfeedIngestionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentIngestion> {

    override var listener: MyTicketsEpoxyTransformer.Listener? = null
    override lateinit var data: MyTicketsBuzzfeedContentIngestion

    init {
        initializeCustomView(R.layout.sge_tickets_ingestion_view)?.inject(this@MyTicketsBuzzfeedIngestionView)

        radius = 8f.dpToPx(context)
        // Both flags are turned off so that CardView adds no extra inner padding for rounded
        // corners or for shadows.
        preventCornerOverlap = false
        useCompatPadding = false

        // Clicks pass this card to listener.onIngestionDismiss. Nothing happens while listener is
        // null.
        findViewById<ImageView>(R.id.image_dismiss).setOnClickListener { onDismissClick(this, it) }
    }

    private fun onDismissClick(ingestionView: MyTicketsBuzzfeedIngestionView, view: View) {
        listener?.onIngestionDismiss(ingestionView)
    }

    override fun onChanged() {
        val imageStatus = findViewById<RoundedCornerImageView>(R.id.image_status)

        // The colour comes from a theme attribute resolved against imageStatus. SUCCESS uses
        // sgColorActionGood, FAILED uses sgColorActionBad, and every other status uses
        // sgColorActionPrimary.
        @ColorInt val textBackgroundColor = MaterialColors.getColor(
            imageStatus,
            when (data.data.status) {
                MyTicketsBuzzfeedContentIngestion.Data.Status.SUCCESS -> R.attr.sgColorActionGood
                MyTicketsBuzzfeedContentIngestion.Data.Status.FAILED -> R.attr.sgColorActionBad
                else -> R.attr.sgColorActionPrimary
            }
        )

        imageStatus.setBackgroundColor(textBackgroundColor)

        val displayInfo = data.data.displayInfo

        findViewById<GalroTroTextView>(R.id.text_primary).setTextOrGoneIfEmpty(displayInfo.title?.primary)
        findViewById<GalroTroTextView>(R.id.text_secondary).setTextOrGoneIfEmpty(displayInfo.title?.secondaryWithPrefix)
        findViewById<GalroTroTextView>(R.id.text_file_name).setTextOrGoneIfEmpty(displayInfo.fileName)

        // The divider shows only when fileName is neither null nor "". For example, a null
        // fileName hides it.
        findViewById<View>(R.id.view_divider).isVisible = displayInfo.fileName.isNullOrEmpty().not()

        // With null actions the safe call gives null, and null == true is false, so the icon is
        // hidden. It shows only when at least one action has type DISMISS.
        findViewById<ImageView>(R.id.image_dismiss).isVisible = data.data.actions?.any { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS } == true
    }
}
