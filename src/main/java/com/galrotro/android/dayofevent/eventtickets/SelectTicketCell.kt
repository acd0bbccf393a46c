/*
 * An Epoxy row whose single button shows the dotSeparated() text of the bound ticket's meta and
 * passes that ticket to onClick when tapped. Epoxy sets both props first and then calls onChanged
 * to refresh the label, so the label tracks the current ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * A cell that allows the user to select a ticket, with details about the ticket
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class SelectTicketCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        // The listener reads ticket when it fires, not when it is attached, so it never captures a
        // stale ticket; tapping before ticket is bound fails on the lateinit.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(ticket)
        }
    }

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var ticket: EventTicket

    /**
     * Defaults to a no-op, so a row bound without a handler ignores taps.
     */
    @ModelProp(ModelProp.Option.DoNotHash)
    var onClick: (EventTicket) -> Unit = {}

    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).setText(ticket.meta.dotSeparated())
    }
}
