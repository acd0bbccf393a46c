/*
 * An Epoxy row with a single "add all" button that passes the bound multiUrl to onClick when
 * tapped. Epoxy sets both props and then calls onChanged, which writes the fixed label. The
 * listener is attached once and reads its fields when it fires.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * A cell that allows the user to add all tickets at once.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class SelectTicketMultiCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        // multiUrl is lateinit, so it must be bound before the first tap or the read throws.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(multiUrl)
        }
    }

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var multiUrl: String

    @ModelProp(ModelProp.Option.DoNotHash)
    var onClick: (String) -> Unit = {}

    /**
     * The label comes from a string resource, not from a prop, so it is the same for every row.
     */
    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button)
            .setText(context.getString(R.string.sg_google_pay_add_all))
    }
}
