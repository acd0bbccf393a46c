/*
 * Renders a horizontally paging carousel of Epoxy models, with an optional headline and page
 * indicator above it. Init inflates the layout, records the list's top margin as inflated, and
 * wires a snapping horizontal list whose page changes move the indicator. Callers set data and
 * viewTheme, and optionally header, then call onChanged. onChanged switches between a single-item
 * layout and the full layout, then hands the models to the controller.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

import javax.annotation.Nullable

class EventTicketsListingTransferCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    lateinit var data: List<EpoxyModel<*>>

    @Nullable
    var header: String? = null
    lateinit var viewTheme: ViewTheme

    /**
     * Holds the list's top margin as inflated, captured in init so onChanged can restore it after
     * a single-item pass has set it to 20dp.
     */
    private var transferTopMargin = 0

    init {
        initializeCustomView(
            R.layout.sge_tickets_event_tickets_listing_transfer_carousel_view
        )

        setTransitionGroupCompat(true)
        // With clipping off, items and decorations can draw outside this view's padding.
        clipToPadding = false
        clipChildren = false

        findViewById<RecyclerView>(R.id.transfer_recycler).run {
            ViewCompat.setNestedScrollingEnabled(this, false)
            transferTopMargin = (layoutParams as ViewGroup.MarginLayoutParams).topMargin

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            adapter = epoxyController.adapter
            // The snap helper settles each fling on one item, so one item counts as one page for
            // the indicator.
            PagerSnapHelper().attachToRecyclerView(this)
            // The indicator is looked up on each page change, and the safe call skips the update
            // if it is missing.
            onNextPage { currentPage ->
                this@EventTicketsListingTransferCarouselView
                    .findViewById<PageIndicatorView?>(R.id.page_indicator)?.setCurrentPage(currentPage)
            }
            addItemDecoration(HorizontalPagingItemDecoration())
        }
    }

    private fun setListTopMargin(margin: Int) {
        // The margin is changed through a ConstraintSet cloned from this layout's current
        // constraints and applied back, so the other constraints stay as they are.
        ConstraintSet().apply {
            clone(this@EventTicketsListingTransferCarouselView)
            setMargin(
                findViewById<RecyclerView>(R.id.transfer_recycler).id,
                ConstraintSet.TOP,
                margin
            )
            applyTo(this@EventTicketsListingTransferCarouselView)
        }
    }

    fun onChanged() {

        // With a single item, hide the top content and add a top margin to the list instead
        if (data.size == 1) {
            // For data of size 1, the header and indicator group is gone and the list sits 20dp
            // from the top. For size 3, the group shows, the inflated margin returns and the
            // indicator gets 3 pages.
            findViewById<Group>(R.id.top_content).isGone = true
            setListTopMargin(20.dpToPx(context))
        } else {
            findViewById<Group>(R.id.top_content).isGone = false
            setListTopMargin(transferTopMargin)

            // A null header leaves the headline text already shown unchanged.
            header?.let {
                findViewById<TextView>(R.id.headline_text).apply {
                    text = it
                    setTextColor(viewTheme.toDefaultTextColors(context))
                }
            }

            findViewById<PageIndicatorView>(R.id.page_indicator).apply {
                setTotalPages(data.size)
                setTheme(viewTheme)
            }
        }

        epoxyController.setModels(data)
    }
}
