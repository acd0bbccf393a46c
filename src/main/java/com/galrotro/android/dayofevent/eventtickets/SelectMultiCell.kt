/*
 * An Epoxy row holding one button labelled with the "add all" string, which hands the bound
 * multiUrl to onMultiClick when tapped. Epoxy assigns both props and then calls onChanged to set
 * the label.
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
 * A cell that allows the user to add all passes at once.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class SelectMultiCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        // The listener is attached once and reads multiUrl and onMultiClick only at tap time, so
        // it picks up whatever values were bound most recently; multiUrl must already be set by
        // then.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onMultiClick(multiUrl)
        }
    }

    /**
     * With DoNotHash, a change to this value alone does not make Epoxy rebind the view.
     */
    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var multiUrl: String

    @ModelProp(ModelProp.Option.DoNotHash)
    var onMultiClick: (String) -> Unit = {}

    /**
     * Runs after every prop of a bind has been set.
     */
    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button)
            .setText(context.getString(R.string.sg_google_pay_add_all))
    }
}
