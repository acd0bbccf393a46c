/*
 * Shows a headline above a vertical list of Epoxy models. Callers set models and viewTheme, and
 * optionally text, then call onChanged. onChanged hands the models to a
 * NoDuplicateSimpleEpoxyController and updates the headline's text and color.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_card_recycler_view.view.*

class EventTicketsCardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var models: List<EpoxyModel<*>>
    lateinit var viewTheme: ViewTheme
    // When this is null, onChanged leaves the headline's current text untouched.
    var text: String? = null

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_card_recycler_view, this)
        setTransitionGroupCompat(true)

        recycler_view.apply {
            // With nested scrolling off, this list does not join in its parent's nested scrolling.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        epoxyController.setModels(models)

        text?.apply { headline_text.text = this }
        // The color is reset from viewTheme on every call, whether or not text is set, so
        // viewTheme must be assigned before onChanged.
        headline_text.setTextColor(viewTheme.toDefaultTextColors(context))
    }
}
