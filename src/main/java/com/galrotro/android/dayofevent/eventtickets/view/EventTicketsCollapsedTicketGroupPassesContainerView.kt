/*
 * Hosts a vertical, non-scrolling Epoxy list of pass rows under an optional banner header. The
 * constructor creates the controller and attaches its adapter to the RecyclerView once. Callers
 * assign models, banner and viewTheme, then call onChanged. That call sends the models to the
 * controller and shows or hides the header group based on whether a banner is present. The
 * header's text, image and background color are refreshed only when a banner exists.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsCollapsedTicketGroupPassesContainerView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each container owns its own controller, and the RecyclerView adapter is bound to it once in
     * init.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    lateinit var models: List<EpoxyModel<*>>
    var banner: EventTicketGroup.Banner? = null
    lateinit var viewTheme: ViewTheme

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_passes_container_view)

        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Nested scrolling is turned off for the inner list, so it stops dispatching
            // nested-scroll events to scrolling parents.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        // models is lateinit, so onChanged before models is assigned throws
        // UninitializedPropertyAccessException.
        epoxyController.setModels(models)

        // With a null banner the whole header group is hidden, and its views keep whatever content
        // the last banner left in them.
        findViewById<Group>(R.id.group_header).isVisible = banner != null
        banner?.let {
            findViewById<GalroTroTextView>(R.id.text_header).setTextOrGoneIfEmpty(it.text)
            // The icon type maps to a resource, and the NONE check is passed as the second
            // argument.
            findViewById<ImageView>(R.id.image_header).setImageResourceOrClear(
                it.icon.toResource(),
                it.icon == EventTicketGroup.Banner.IconType.NONE
            )
            // A banner color that does not yield a color int makes the header background
            // transparent.
            findViewById<View>(R.id.view_header_background)
                .setBackgroundColor(it.backgroundColor.toColorIntOrNull() ?: Color.TRANSPARENT)
        }
    }
}
