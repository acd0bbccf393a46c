/*
 * Shows a themed card of helpful-link rows plus an optional passes card. The constructor inflates
 * the layout and wires a vertical list to an Epoxy controller once. Callers then assign viewTheme,
 * actions, passesClick and passesAction and call onChanged. That call pushes the models into the
 * list and refreshes the passes card, its click handler and the headline color.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsHelpfulLinksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Owns the adapter given to the list in init, and each onChanged replaces its whole model set.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * All lateinit properties here must be set before onChanged, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewTheme: ViewTheme
    lateinit var actions: List<EpoxyModel<*>>
    lateinit var passesClick: (data: EventTicketsResponse.Action) -> Unit
    var passesAction: EventTicketsResponse.Action? = null

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_helpful_links, this)
        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Nested scrolling is disabled so the list does not join nested scrolling with an
            // enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        epoxyController.setModels(actions)

        // A null passesAction hides the passes frame, and the click lambda set next reads
        // passesAction at click time, not when it is set.
        findViewById<FrameLayout>(R.id.passes).isVisible = passesAction != null
        findViewById<CardView>(R.id.pass_card).setOnClickListener { passesClick.invoke(passesAction!!) }
        findViewById<CardView>(R.id.pass_card).foreground = DrawableUtil.getDefaultRipple(context, true)
        findViewById<TextView>(R.id.headline_text).setTextColor(viewTheme.toDefaultTextColors(context))
    }

    interface Listener {
        fun onClickHelpfulLink(action: EventTicketsResponse.Action)
    }
}
