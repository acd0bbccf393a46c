/*
 * Shows the header row above a vertical buzzfeed list. The init block inflates and injects the
 * layout. onChanged copies the list's header text into one text view. data is lateinit, so it must
 * be assigned before onChanged runs.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroTextView

class MyTicketsBuzzfeedListVerticalHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentList> {

    override var listener: MyTicketsEpoxyTransformer.Listener? = null
    override lateinit var data: MyTicketsBuzzfeedContentList

    init {
        initializeCustomView(R.layout.sge_tickets_list_vertical_header_view)?.inject(this@MyTicketsBuzzfeedListVerticalHeaderView)
    }

    override fun onChanged() {
        // When displayInfo or header is null, the chain yields null and null is assigned as the
        // text.
        findViewById<GalroTroTextView>(R.id.text_header).text = data.data.displayInfo?.header
    }
}
