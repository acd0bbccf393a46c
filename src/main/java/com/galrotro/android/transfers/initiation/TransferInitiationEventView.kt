/*
 * Epoxy model view that shows an event's title and local date. Epoxy sets the event prop, and then
 * the AfterPropsSet hook copies those fields into the text views of the layout inflated in init.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class TransferInitiationEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because this is lateinit, the generated model must set it before setData runs, or reading it
     * throws.
     */
    @set:ModelProp
    public lateinit var event: Event

    private val titleTextView: TextView by findViewLazy(R.id.title_text_view)
    private val dateTextView: TextView by findViewLazy(R.id.date_text_view)

    init {
        inflate(context, R.layout.sg_transfer_initiation_event_view, this)
    }

    @AfterPropsSet
    public fun setData() {
        titleTextView.text = event.title
        // The date text is only set when datetimeLocal is non-null; otherwise the text view keeps
        // whatever text it already had.
        event.datetimeLocal?.let { dateTime ->
            dateTextView.text = DateHelper.getTransferInitiationDateString(dateTime)
        }
    }
}
