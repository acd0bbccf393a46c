/*
 * Shows a featured event-tickets pointer card that only draws the layered-image layout. The init
 * block inflates the layout, injects into the view when inflation returns non-null, loosens
 * transition grouping and clipping on the background container, and calls initPriv last.
 * onChangedInternal reads the pointer from data.data and chooses a branch by displayInfo.layout. A
 * null layout binds nothing. LAYERED_IMAGE feeds the same pointer to the image background view and
 * the text view. Any other layout is passed to crashReporter.failsafe as an IllegalStateException.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_featured_custom_tickets_view)?.inject(this@MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)
        // let the children of the background container take part in transitions individually
        findViewById<ConstraintLayout>(R.id.background_container).setTransitionGroupCompat(false)
        // With clipping off, the container's children can draw outside its bounds instead of being
        // cut at its edges.
        findViewById<ConstraintLayout>(R.id.background_container).clipChildren = false
        // Called only after the layout is inflated and the background container is set up.
        initPriv()
    }

    override fun onChangedInternal() {
        val pointerData = data.data

        // A missing displayInfo or layout leaves both child views as they are, so they keep
        // whatever they showed before.
        when (pointerData.displayInfo?.layout) {
            null -> {}
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                findViewById<EventTicketsImageBackgroundCustomTicketsNoParallaxView>(R.id.custom_tickets_image_view).setData(pointerData)
                findViewById<EventTicketsLargeCardTextView>(R.id.large_card_text_view).setData(pointerData)
            }
            else -> crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
        }
    }
}
