/*
 * Shows one ticket group as a horizontally paged, snapping carousel of Epoxy models, with a
 * header, banner, page indicator, optional info button and divider, and a sell/send bar. Callers
 * assign the lateinit properties and then call onChanged, which binds every child view from them.
 * onChanged also attaches a scroll listener that reports each newly snapped ticket through
 * onTicketShown. onDetachedFromWindow and onRecycled remove that listener again.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.color.MaterialColors
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup.Action
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.view.shared.InfoButtonView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class EventTicketsSingleTicketGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * All lateinit properties must be set before onChanged runs, and ticketGroup and onTicketShown
     * must stay set while the scroll listener is attached, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tickets: List<EpoxyModel<*>>
    lateinit var viewTheme: ViewTheme
    lateinit var ticketGroup: EventTicketGroup
    lateinit var ticketGroups: EventTicketGroups
    lateinit var onTicketShown: (EventTicketGroup, EventTicket) -> Unit
    lateinit var onClickInfo: (EventTicketGroup) -> Unit
    lateinit var onClickSend: (EventTicketGroup) -> Unit
    lateinit var onClickSell: (EventTicketsResponse, EventTicketGroup) -> Unit
    lateinit var eventTicketsResponse: EventTicketsResponse
    lateinit var colors: Colors

    private val snapHelper = PagerSnapHelper()

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Starts at -1, which matches no adapter position, so the first onScrolled call always
        // counts as a change.
        var lastSnapPosition = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager

            // If no snapped view is found or the layout manager is null, the position falls back
            // to 0. For example, a view snapped at adapter position 2 gives 2.
            val snappedPosition = snapHelper.findSnapView(layoutManager)?.let {
                layoutManager?.getPosition(it)
            } ?: 0

            // Only report a ticket when the snapped position changes
            if (snappedPosition != lastSnapPosition) {
                // Indexes ticketGroup.tickets with the carousel position, which assumes the Epoxy
                // models follow the same order. Positions past the end report nothing.
                ticketGroup.tickets.getOrNull(snappedPosition)?.let { ticket ->
                    onTicketShown(ticketGroup, ticket)
                }
            }
            // Updated on every callback, so repeated scroll events at the same snapped item report
            // it once.
            lastSnapPosition = snappedPosition
        }
    }

    /**
     * Assigned in init only after the layout is inflated, because the adapter is wired to the
     * inflated RecyclerView.
     */
    private val epoxyController: SimpleEpoxyController

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_ticket_group_view)

        setTransitionGroupCompat(true)

        epoxyController = NoDuplicateSimpleEpoxyController()
        val rv = findViewById<RecyclerView>(R.id.tickets_recycler).apply {
            // Keeps the horizontal list out of nested scrolling with its parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = epoxyController.adapter
        }

        // The snap helper makes each fling settle on a single ticket, and the scroll listener's
        // findSnapView relies on it.
        snapHelper.attachToRecyclerView(rv)
        rv.onNextPage { findViewById<PageIndicatorView>(R.id.page_indicator)?.setCurrentPage(it) }
        rv.addItemDecoration(HorizontalPagingItemDecoration())
    }

    /**
     * Rebinds every child from the current properties. The Epoxy models are set first so the
     * carousel and page count agree.
     */
    fun onChanged() {
        apply {
            epoxyController.setModels(tickets)
            findViewById<TextView>(R.id.headline_text).apply {
                text = ticketGroups.header
                setTextColor(viewTheme.toDefaultTextColors(context))
            }

            findViewById<BannerView>(R.id.banner_view).setData(ticketGroup)

            findViewById<PageIndicatorView>(R.id.page_indicator).apply {
                // The page count comes from the Epoxy model list, not from ticketGroup.tickets.
                setTotalPages(tickets.size)
                setTheme(viewTheme, borderLess = false)
            }

            val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
            findViewById<InfoButtonView>(R.id.info_button).apply {
                isVisible = hasAdditionalNotes
                // When there are no notes, the button is hidden and not clickable, and no new
                // listener is set.
                isClickable = hasAdditionalNotes
                if (hasAdditionalNotes) {
                    setOnClickListener { onClickInfo(ticketGroup) }
                }
                setTheme(viewTheme)
            }

            // The divider is shown only alongside the info button.
            findViewById<View>(R.id.sort_divider).apply {
                isVisible = hasAdditionalNotes
                // Light theme resolves the divider color from a theme attribute on this view. Dark
                // theme uses a fixed color resource.
                @ColorInt val color = when (viewTheme) {
                    ViewTheme.LIGHT -> MaterialColors.getColor(this, R.attr.sgColorDivider)
                    ViewTheme.DARK -> this@EventTicketsSingleTicketGroupView.context.getColorCompat(R.color.sg_black_alpha_08)
                }
                background = ColorDrawable(color)
            }

            // Paired with the removals in onDetachedFromWindow and onRecycled.
            findViewById<RecyclerView>(R.id.tickets_recycler).addOnScrollListener(onScrollListener)

            // The first ticket is reported right away because no scroll event has happened yet. An
            // empty group reports nothing.
            ticketGroup.tickets.getOrNull(0)?.let { onTicketShown(ticketGroup, it) }

            // Uses the group colors' iconForeground string when it parses to a color int, and
            // otherwise the theme's primary action color resolved from the sell/send bar.
            val backgroundColor = colors.iconForeground.toColorIntOrNull()
                ?: MaterialColors.getColor(findViewById<TicketsSellSendBarView>(R.id.view_sell_send_bar), R.attr.sgColorActionPrimary)

            val islandBackgroundColor = backgroundColor
            // Both buttons share one text color from the theme's primary text attribute.
            val islandForegroundColor = MaterialColors.getColor(
                findViewById<TicketsSellSendBarView>(R.id.view_sell_send_bar),
                R.attr.sgColorTextPrimary,
            )
            // Each button shows only if actions is non-null and holds an action of that type, so
            // null actions hide both.
            findViewById<TicketsSellSendBarView>(R.id.view_sell_send_bar).setData(
                showSell = ticketGroup.actions?.any { action -> action.type == Action.Type.SELL } ?: false,
                showSend = ticketGroup.actions?.any { action -> action.type == Action.Type.SEND } ?: false,
                textColorSell = islandForegroundColor,
                textColorSend = islandForegroundColor,
                imageTintSell = islandBackgroundColor,
                imageTintSend = islandBackgroundColor,
                onClickSell = { onClickSell(eventTicketsResponse, ticketGroup) },
                onClickSend = { onClickSend(ticketGroup) },
            )
        }
    }

    /**
     * Stops scroll callbacks from reaching this view and its callbacks once it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<RecyclerView>(R.id.tickets_recycler).removeOnScrollListener(onScrollListener)
    }

    /**
     * Meant for a host list that recycles this view, which may not detach it from the window.
     */
    fun onRecycled() {
        findViewById<RecyclerView>(R.id.tickets_recycler).removeOnScrollListener(onScrollListener)
    }
}
