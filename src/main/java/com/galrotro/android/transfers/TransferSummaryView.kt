/*
 * Shows an event's title, local date and venue in a vertical layout inflated from its own
 * resource, and callers fill it through bind after construction.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.squareup.phrase.Phrase

/**
 * Contains the Event Title, Date, and Venue.
 */
class TransferSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are found through findViewLazy, and bind reads them only after init has inflated the
     * layout that holds these ids.
     */
    private val eventTitleTextView by findViewLazy<TextView>(R.id.event_title_text_view)
    private val eventDateTextView by findViewLazy<TextView>(R.id.event_date_text_view)
    private val eventVenueTextView by findViewLazy<TextView>(R.id.event_venue_text_view)

    init {
        orientation = VERTICAL
        // The layout is inflated into this view itself, so the child ids exist before any bind
        // call.
        inflate(context, R.layout.sg_transfer_summary_view, this)
    }

    fun bind(event: Event) {
        eventTitleTextView.text = event.title
        // With no local datetime the date text is not touched and keeps whatever it already
        // showed.
        event.datetimeLocal?.let { eventDateTextView.text = DateHelper.getTransferInitiationDateString(it) }
        // Missing venue parts are put into the template as empty text.
        eventVenueTextView.text = Phrase.from(context, R.string.sg_transfer_details_venue_template)
            .put("name", event.venue?.name ?: "")
            .put("city", event.venue?.city ?: "")
            .put("state", event.venue?.state ?: "")
            .format()
    }
}
