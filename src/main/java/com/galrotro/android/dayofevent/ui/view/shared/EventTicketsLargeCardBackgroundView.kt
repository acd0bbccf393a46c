/*
 * Draws the background half of a large event ticket card. It inflates its layout and gives itself,
 * each direct child, both logo images and the image background transition names built from the
 * event id. It then hands the content to EventTicketsImageBackgroundView and picks a logo mode
 * from the display layout. Two-logo layouts load both header images and show them, while
 * performer, unknown or missing layouts go through loadDefault, which clears and hides both logos.
 * The one completion callback is handed to the background view, to each logo load and to
 * loadDefault, so it can be reached from more than one path.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class EventTicketsLargeCardBackgroundView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Both fields are set by inject on whatever initializeCustomView returns; if that is null they
    // stay unset, and reading them throws.
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var picasso: PicassoCompat

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_background_view)?.inject(this@EventTicketsLargeCardBackgroundView)
        // Turning off transition grouping lets the children take part in transitions one by one
        // under their own names, instead of moving as one unit.
        setTransitionGroupCompat(false)
    }

    fun setData(
        data: EventTicketContent,
        onImageLoadFinished: () -> Unit = {},
    ) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        // transition names

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.backgroundView(eventId))

        // Names are rebuilt from eventId on every call, so a view rebound to another event drops
        // the names of the old event.
        children.forEach {
            it.setTransitionNameCompat(
                MyTicketsToEventTicketsTransition.backgroundChildView(
                    eventId = eventId,
                    view = it
                )
            )
        }


        // logo transition names

        val primaryLogoView: ImageView = findViewById(R.id.image_logo_primary)
        primaryLogoView.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId))

        val secondaryLogoView: ImageView = findViewById(R.id.image_logo_secondary)
        secondaryLogoView.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))


        // background image

        val backgroundView: EventTicketsImageBackgroundView = findViewById(R.id.view_background)
        backgroundView.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageBackgroundView(eventId))

        findViewById<EventTicketsImageBackgroundView>(R.id.view_background).setData(data, onImageLoadFinished)


        // logos

        val result = displayInfo?.layout?.let {
            when (it) {
                EventTicketDisplayInfoLayout.TWO_LOGO -> {
                    primaryLogoView.loadHeaderImage(
                        images = displayInfo.images,
                        type = HeaderImageType.Primary,
                        onImageLoadFinished = onImageLoadFinished,
                    )
                    primaryLogoView.isVisible = true

                    secondaryLogoView.loadHeaderImage(
                        images = displayInfo.images,
                        type = HeaderImageType.Secondary,
                        onImageLoadFinished = onImageLoadFinished,
                    )

                    secondaryLogoView.isVisible = true
                }
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> crashReporter.failsafe(IllegalStateException("this view must not be used for custom tickets"))
                EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> loadDefault(onImageLoadFinished)
                else -> loadDefault(onImageLoadFinished)
            }
        }

        // result is null when displayInfo or its layout is null, so a card with no layout info
        // also gets cleared, hidden logos. The TWO_LOGO, PERFORMER_IMAGE and else branches yield
        // Unit and skip this step.
        if (result == null) {
            loadDefault(onImageLoadFinished)
        }
    }

    private fun loadDefault(
        onImageLoadFinished: () -> Unit,
    ) {
        // Clearing the drawables as well as hiding them matters for reused views, where an earlier
        // TWO_LOGO bind may have left logos loaded. The callback is then called directly, since no
        // logo load will call it.
        findViewById<ImageView>(R.id.image_logo_secondary).apply {
            this.setImageDrawable(null)
            this.isVisible = false
        }

        findViewById<ImageView>(R.id.image_logo_primary).apply {
            this.setImageDrawable(null)
            this.isVisible = false
        }

        onImageLoadFinished.invoke()
    }
}
