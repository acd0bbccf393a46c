/*
 * Fills the title, date-time and venue text of a large event ticket card. It also gives the view
 * and each direct child event-specific transition names, so they can be matched across the tickets
 * transition. Titles come from title, or from shortTitle when title is null. Custom tickets may
 * replace them with an override that hides the secondary line, and may make the date and info
 * labels fully opaque. The alphas are reset to their defaults on every setData before any
 * override, so a reused view never keeps the opaque look from an earlier custom ticket.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class EventTicketsLargeCardTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var picasso: PicassoCompat

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_view_text)?.inject(this@EventTicketsLargeCardTextView)
        setTransitionGroupCompat(false)
    }

    // Default label alphas: date-time at 70% and venue info at 50%. Both are applied at the start
    // of every setData.
    private var textDateTimeAlpha = 0.7F
    private var textInfoAlpha = 0.5F

    fun setData(data: EventTicketContent) {
        val displayInfo = data.displayInfo
        val eventId = data.eventId

        // transition names

        setTransitionNameCompat(MyTicketsToEventTicketsTransition.titleTextView(eventId))

        children.forEach {
            it.setTransitionNameCompat(
                MyTicketsToEventTicketsTransition.titleTextChildView(
                    eventId = eventId,
                    view = it
                )
            )
        }

        // text alpha

        findViewById<GalroTroTextView>(R.id.text_datetime).setTextAlpha(textAlpha = textDateTimeAlpha)
        findViewById<GalroTroTextView>(R.id.text_info).setTextAlpha(textAlpha = textInfoAlpha)


        // text

        val meta = displayInfo?.title ?: displayInfo?.shortTitle

        // isCustomTicket is read on the nullable displayInfo itself, so this check runs even when
        // displayInfo is null.
        if (displayInfo.isCustomTicket) {
            val payloadTitle = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride

            // A non-null override replaces both titles: it fills the primary line, and the
            // secondary line is hidden outright instead of being filled from meta.
            if (payloadTitle != null) {
                findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(
                    payloadTitle
                )

                findViewById<GalroTroTextView>(R.id.text_title_secondary).isVisible = false
            } else {
                findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(
                    meta?.primary
                )

                findViewById<GalroTroTextView>(R.id.text_title_secondary).setTextOrGoneIfEmpty(
                    meta?.secondaryWithPrefix
                )
            }

            // A missing layered image or a missing flag counts as false, which keeps the default
            // alphas.
            val allLabelsOpaque = displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque == true

            if (allLabelsOpaque) {
                findViewById<GalroTroTextView>(R.id.text_datetime).setTextAlpha(1.0f)
                findViewById<GalroTroTextView>(R.id.text_info).setTextAlpha(1.0f)
            }
        } else {
            findViewById<GalroTroTextView>(R.id.text_title_primary).setTextOrGoneIfEmpty(
                meta?.primary
            )
            findViewById<GalroTroTextView>(R.id.text_title_secondary).setTextOrGoneIfEmpty(
                meta?.secondaryWithPrefix
            )
        }

        // A null schedule passes null here, and the same holds for a null venue name below.
        findViewById<GalroTroTextView>(R.id.text_datetime).setTextOrGoneIfEmpty(
            data.schedule?.let { self ->
                self.getFormattedLocalDatetime(context)
            }
        )

        findViewById<GalroTroTextView>(R.id.text_info).setTextOrGoneIfEmpty(
            data.venue?.name
        )
    }
}
