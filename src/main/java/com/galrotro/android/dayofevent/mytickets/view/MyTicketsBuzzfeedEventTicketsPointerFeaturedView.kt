/*
 * Shows the generic featured event-tickets pointer card. The init block inflates its layout,
 * injects into the view when inflation returns non-null, and then calls initPriv.
 * onChangedInternal hands the pointer from data.data to both a large-card background view and a
 * large-card text view.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

class MyTicketsBuzzfeedEventTicketsPointerFeaturedView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_featured_view)?.inject(this@MyTicketsBuzzfeedEventTicketsPointerFeaturedView)
        initPriv()
    }

    // Both children are bound on every change, whatever displayInfo.layout holds, unlike the
    // custom-tickets card that filters by layout.
    override fun onChangedInternal() {
        val pointerData = data.data

        findViewById<EventTicketsLargeCardBackgroundView>(R.id.large_card_background_view).setData(pointerData)
        findViewById<EventTicketsLargeCardTextView>(R.id.large_card_text_view).setData(pointerData)
    }
}
