/*
 * Provides a compact white card that shows one event ticket pointer: its titles, date and time,
 * and an optional secondary logo. init inflates and injects the layout, styles the card, wires the
 * click to the listener and clones the layout's constraints once. Each onChanged() reads data and
 * sets the text views and per-event transition names, and it replaces the secondary logo request.
 * It then picks a background width and a title start margin from the display layout and writes
 * both to the shared ConstraintSet. Finally it rebuilds the secondary title with a colored prefix.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_pointer_compact_view.view.*

class MyTicketsBuzzfeedEventTicketsPointerCompactView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

    override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    @Inject lateinit var picasso: PicassoCompat

    // This set is cloned once in init and then edited and reapplied on every bind. Each bind
    // rewrites the width and both margins, so values from an earlier item are always replaced.
    private val constraintSet = ConstraintSet()

    companion object {
        /** Fixed width of the compact card in dp */
        private const val COMPACT_CARD_WIDTH = 104
        // Background width in dp when the display info has no layout.
        private const val COMPACT_CARD_FALLBACK_WIDTH = 16
        private const val COMPACT_CARD_TWO_LOGO_WIDTH = 104
        // These are start margins in dp for the primary title. TWO_LOGO_MARGIN applies only to
        // TWO_LOGO, and DEFAULT_MARGIN applies to every other layout, including null.
        private const val DEFAULT_MARGIN = 24
        private const val TWO_LOGO_MARGIN = 8
    }

    init {
        // The ?. skips injection if the call returns null. Every branch of onChanged uses the
        // lateinit picasso, so binding depends on injection having run here.
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_compact_view)?.inject(this)

        foreground = DrawableUtil.getDefaultRipple(context, false)

        setCardBackgroundColor(Color.WHITE)
        radius = 8f.dpToPx(context).toFloat()
        preventCornerOverlap = false
        useCompatPadding = false

        view_background.apply {
            progress = 0f
        }

        // data is read when the click happens, so the click reports the item currently bound to
        // this card.
        setDebounceAndDelayedWhileViewAttachedOnClickListener {
            listener?.onClick(this, data.isCustomTicket)
        }

        constraintSet.apply {
            // The clone must come after the inflation above, because layout_constraint comes from
            // that layout.
            clone(layout_constraint)
        }
    }

    override fun onChanged() {
        val displayInfo = data.data.displayInfo
        // shortTitle takes priority over title. With no displayInfo, both title views and the date
        // receive null.
        val titleMetadata = displayInfo?.shortTitle ?: displayInfo?.title

        text_title_primary.setTextOrGoneIfEmpty(titleMetadata?.primary)
        // The value set here is replaced at the end of onChanged by the text built from
        // secondaryPrefix and secondary.
        text_title_secondary.setTextOrGoneIfEmpty(titleMetadata?.secondaryWithPrefix)
        text_datetime.setTextOrGoneIfEmpty(data.data.schedule?.getFormattedLocalDatetime(context))

        val eventId = data.data.eventId
        setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(eventId))
        // Each transition name combines the event id with a view role or view id, so every view
        // gets its own name per event.
        image_logo_secondary.setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))
        text_title_primary.setTransitionNameCompat(
            MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.text_title_primary)
        )
        text_title_secondary.setTransitionNameCompat(
            MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.text_title_secondary)
        )
        text_datetime.setTransitionNameCompat(
            MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.text_datetime)
        )

        view_background.setData(data.data)
        // Every branch first cancels any pending Picasso load and clears the drawable, so a reused
        // card never shows or receives the previous event's logo. Only TWO_LOGO then loads a new
        // secondary image.
        when (displayInfo?.layout) {
            null -> {
                picasso.cancelRequest(image_logo_secondary)
                image_logo_secondary.setImageDrawable(null)
            }
            EventTicketDisplayInfoLayout.TWO_LOGO -> {
                picasso.cancelRequest(image_logo_secondary)
                image_logo_secondary.setImageDrawable(null)
                image_logo_secondary.loadHeaderImage(displayInfo.images, HeaderImageType.Secondary)
            }
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE,
            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN,
            -> {
                picasso.cancelRequest(image_logo_secondary)
                image_logo_secondary.setImageDrawable(null)
            }
        }

        // Width of the background image in dp, chosen by layout
        val width = when (displayInfo?.layout) {
            // For example, TWO_LOGO gives a width of 104 dp with a margin of 8 dp, a null layout
            // gives 16 dp with 24 dp, and every other layout gives 104 dp with 24 dp.
            null -> COMPACT_CARD_FALLBACK_WIDTH // Fallback
            EventTicketDisplayInfoLayout.TWO_LOGO -> COMPACT_CARD_TWO_LOGO_WIDTH
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE,
            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN,
            ->
                COMPACT_CARD_WIDTH
        }

        // Calculate margin based on the bg image width constraint
        val margin = when (displayInfo?.layout) {
            null -> DEFAULT_MARGIN // Fallback
            EventTicketDisplayInfoLayout.TWO_LOGO -> TWO_LOGO_MARGIN
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE,
            EventTicketDisplayInfoLayout.LAYERED_IMAGE,
            EventTicketDisplayInfoLayout.NO_IMAGE,
            EventTicketDisplayInfoLayout.UNKNOWN,
            ->
                DEFAULT_MARGIN
        }

        // Set the width of the background image dynamically
        constraintSet.apply {
            constrainWidth(view_background.id, width.dpToPx(context))
            // START and LEFT are both set to the same value, so the margin applies whichever side
            // constraint the title uses.
            setMargin(text_title_primary.id, ConstraintSet.START, margin.dpToPx(context))
            setMargin(text_title_primary.id, ConstraintSet.LEFT, margin.dpToPx(context))
            // Without applyTo, the new width and margins would stay only in constraintSet and the
            // layout would not change.
            applyTo(layout_constraint)
        }

        // The text is built only when secondary is non-null; otherwise titleSecondaryText is null.
        val titleSecondaryText = titleMetadata?.secondary?.let { secondary ->
            SpannableStringBuilder().also { textBuilder ->
                val title = titleMetadata.secondaryPrefix

                // For example, prefix "at" with secondary "Arena" gives "at Arena", with the color
                // span on the first two characters only and not on the space.
                if (!title.isNullOrEmpty()) {
                    val colorSpan = ForegroundColorSpan(
                        MaterialColors.getColor(context, R.attr.sgColorTextSecondary, "attr not available in theme")
                    )
                    textBuilder
                        .append(title)
                        .append(" ")
                        .setSpan(colorSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // secondary is appended after the prefix and its space, or on its own when the
                // prefix is null or empty.
                textBuilder.append(secondary)
            }
        }

        // This overwrites the text set earlier from secondaryWithPrefix.
        text_title_secondary.setTextOrGoneIfEmpty(titleSecondaryText)
    }
}
