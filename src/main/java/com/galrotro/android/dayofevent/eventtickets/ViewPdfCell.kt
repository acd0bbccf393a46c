/*
 * An Epoxy row with one button, inflated from the view-PDF cell layout, that shows the
 * dotSeparated() text of the bound group's ticketMeta and passes that group to onClick when
 * tapped. ViewPdfBottomSheetDialog builds one of these per group and supplies the group and the
 * handler.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * A cell that allows the user to select a ticket group to view as a PDF.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class ViewPdfCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_cell)

        // Resolves ticketGroup only when tapped, so the latest bound group is sent.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(ticketGroup)
        }
    }

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var ticketGroup: EventTicketGroup

    @ModelProp(ModelProp.Option.DoNotHash)
    var onClick: (EventTicketGroup) -> Unit = {}

    /**
     * Called after Epoxy binds all props, so ticketGroup is set by the time the label is read.
     */
    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).setText(ticketGroup.ticketMeta.dotSeparated())
    }
}
