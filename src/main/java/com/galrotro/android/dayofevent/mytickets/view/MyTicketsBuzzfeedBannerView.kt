/*
 * Shows a notice as a rounded card. The layout is inflated into the card itself on construction,
 * and setData copies the notice's title and description into three text views.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView

class MyTicketsBuzzfeedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        inflate(context, R.layout.sge_my_tickets_buzzfeed_banner_view, this)

        // The 8dp radius is converted to pixels for the current display. Overlap prevention and
        // compat padding are both turned off, so the card does not add shadow padding around its
        // content.
        radius = 8f.dpToPx(context)
        preventCornerOverlap = false
        useCompatPadding = false
    }

    /**
     * Title primary and secondary fill two separate text views. Null data clears all three.
     */
    fun setData(data: MyTicketsBuzzfeedContentNotice.Data?) {
        findViewById<GalroTroTextView>(R.id.alert_title).text = data?.title?.primary
        findViewById<GalroTroTextView>(R.id.alert_header).text = data?.title?.secondary
        findViewById<GalroTroTextView>(R.id.alert_body).text = data?.description
    }
}
