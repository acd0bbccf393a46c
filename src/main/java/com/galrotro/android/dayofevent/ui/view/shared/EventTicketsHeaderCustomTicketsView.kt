/*
 * Inflates a fixed empty header layout with no data binding. It makes the header focusable, in
 * touch mode too, so it can take focus.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView

class EventTicketsHeaderCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_custom_tickets_empty_header_view)

        isFocusable = true
        isFocusableInTouchMode = true
    }
}
