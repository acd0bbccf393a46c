/*
 * Draws one dot per page in a horizontal row and tints the current page's dot with the focused
 * filter and every other dot with the normal filter. Each attach method hooks listeners on a
 * RecyclerView, ViewPager2 or ViewPager and its adapter. Most of those listeners end in
 * syncTotalItemCountAndSelection, which grows or shrinks the row to the target count and then
 * recolors it; ViewPager page selection only recolors. Removed dots are kept in a stack and reused
 * before any new one is inflated. Touches are mapped back to a dot index and passed to the
 * OnPageSelectedListener, which by default does nothing.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galrotro.android.ui.R
import com.galrotro.kotlin.extensions.exhaustive
import java.util.Stack

/**
 * A simple view that indicates what position a Pager is on.
 *
 *
 * This makes use of a linear layout with an image in it for each page
 * of the pager.
 *
 *
 * Setting an OnPageSelectedListener is required if you want to be able
 * to change the viewpager page by touching the page indicator.
 *
 *
 * The changing of dot color based on selection can be modified via
 * {@link #setColors(int, int)}.
 *
 */
class DotPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var metadataCallback: MetadataCallback? = null
    /**
     * Pool of dots taken out of the row; generateIndicatorView pops from it before inflating a new
     * one.
     */
    private val views = Stack<View>()
    private lateinit var colorFilterFocused: ColorFilter
    private lateinit var colorFilterNormal: ColorFilter
    private var onPageSelectedListener: OnPageSelectedListener =
        OnPageSelectedListener { }
    /**
     * Last index passed to a sync, kept so that setColors can recolor the dots without being given
     * a position.
     */
    private var currentSelection = 0
    private lateinit var dotSize: DotSize

    init {
        orientation = HORIZONTAL
        isClickable = true
        run {
            val attributes = R.styleable.DotPagerIndicatorView
            val typedArray = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, 0)
            colorFilterFocused = PorterDuffColorFilter(
                typedArray.getColor(
                    R.styleable.DotPagerIndicatorView_dotColorFocused,
                    ContextCompat.getColor(context, R.color.sg_palette_gray_midtone)
                ), PorterDuff.Mode.SRC_IN
            )
            colorFilterNormal = PorterDuffColorFilter(
                typedArray.getColor(
                    R.styleable.DotPagerIndicatorView_dotColorNormal,
                    ContextCompat.getColor(context, R.color.sg_palette_gray_dark)
                ),
                PorterDuff.Mode.SRC_IN
            )
            // Picks the size whose attrValue equals the attribute, LARGE when it is unset; a value
            // matching no entry makes first throw NoSuchElementException.
            dotSize = DotSize.values().first {
                it.attrValue == typedArray.getInt(
                    R.styleable.DotPagerIndicatorView_dotSize, DotSize.LARGE.attrValue
                )
            }
            typedArray.recycle()
        }
        setOnTouchListener { _, event ->
            val action = MotionEventCompat.getActionMasked(event)
            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    val eventX = event.x
                    // Only the x positions of the first and last child are read, and the dots are
                    // treated as evenly spaced between them.
                    if (childCount > 0) {
                        val firstX = getChildAt(0).x
                        val lastX = getChildAt(childCount - 1).x
                        // Our X is before the first pip
                        if (eventX < firstX) {
                            onPageSelectedListener.onPageSelected(0)
                        }
                        // Our X is after the last pip
                        else if (eventX > lastX) {
                            onPageSelectedListener.onPageSelected(childCount - 1)
                        }
                        // We are in the middle, find straight line deltas
                        else {
                            // Example: five dots at x 0, 20, 40, 60 and 80 give pipWidth 80 / 5 =
                            // 16, so a touch at x 50 gives 50 / 16 = 3.125, which is truncated to
                            // 3.
                            val pipWidth = (lastX - firstX) / childCount
                            val selected = ((eventX - firstX) / pipWidth).toInt()
                            onPageSelectedListener.onPageSelected(selected)
                        }
                    }
                    // Up and move events are consumed even when there are no children; every other
                    // action returns false and is left unhandled.
                    true
                }
                else -> false
            }.exhaustive
        }
        if (this.isInEditMode) {
            // Layout previews show four dots with the second one focused.
            syncTotalItemCountAndSelection(1, 4)
        }
    }

    /**
     * Attach a indicator view to a recyclerView as its scroll position indicator.
     */
    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*> = requireNotNull(recyclerView.adapter)
    ) {
        // Used for scrolls, data changes and the first sync. The index is the first visible item
        // for a LinearLayoutManager and 0 for any other layout manager, and the count is the
        // adapter's unless a metadata callback supplies one.
        val syncNotifyBlock: () -> Unit = {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager

            syncTotalItemCountAndSelection(
                currentIndex = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0,
                defaultTargetCount = adapter.itemCount
            )
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                syncNotifyBlock()
            }
        })
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                syncNotifyBlock()
            }
        })

        // Runs once at attach so the dots match the list before any scroll or data change.
        syncNotifyBlock.invoke()
    }

    fun attachToViewPager2(
        viewPager: ViewPager2,
        adapter: RecyclerView.Adapter<*> = requireNotNull(viewPager.adapter)
    ) {
        // Only onChanged is overridden, as on the RecyclerView path, so range notifications such
        // as item inserts leave the dots unchanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                syncTotalItemCountAndSelection(viewPager.currentItem, adapter.itemCount)
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                syncTotalItemCountAndSelection(position, adapter.itemCount)
            }
        })
        syncTotalItemCountAndSelection(viewPager.currentItem, adapter.itemCount)
    }

    /**
     * For a ViewPager, the count is synced at attach and on data changes, while a page selection
     * only recolors the dots already in the row.
     */
    fun attachToViewPager2(
        viewPager: ViewPager,
        adapter: PagerAdapter = requireNotNull(viewPager.adapter)
    ) {
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                syncTotalItemCountAndSelection(viewPager, adapter)
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                syncSelectedPosition(position)
            }
            override fun onPageScrollStateChanged(position: Int) {}
        })
        syncTotalItemCountAndSelection(viewPager, adapter)
    }

    private fun syncTotalItemCountAndSelection(viewPager: ViewPager, adapter: PagerAdapter) {
        // Zero or one page hides the row; this check reads only the adapter count, and the
        // metadata total is used only after it passes.
        if (adapter.count > 1) {
            syncTotalItemCountAndSelection(viewPager.currentItem, adapter.count)
        } else {
            visibility = GONE
        }
    }

    /**
     * Change the selected item that will get the focused color
     *
     * @param currentIndex zero-indexed position to select
     * @note You can handle setting the paging of the ViewPager yourself, this class just
     * handles selection updating
     */
    private fun syncSelectedPosition(currentIndex: Int) {
        // Every call that reaches here makes the row visible again, even if an earlier sync hid
        // it.
        visibility = VISIBLE
        for ((i, child) in this.children.withIndex()) {
            // Each child must be an ImageView, as the inflated indicator layouts are expected to
            // be; any other child makes this cast throw.
            val view = child as ImageView
            view.colorFilter = if (currentIndex == i) colorFilterFocused else colorFilterNormal
        }
    }

    /**
     * Adds or removes indicator views until there is one for each item,
     * then updates the selection.
     */
    private fun syncTotalItemCountAndSelection(currentIndex: Int, defaultTargetCount: Int) {
        currentSelection = currentIndex

        // A metadata callback's total takes the place of the adapter count, so the number of dots
        // can differ from the number of items.
        val targetCount = metadataCallback?.total ?: defaultTargetCount

        if (targetCount == 0) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        // One dot is added or removed per pass until the counts match. Example: with 6 dots and a
        // target of 4, two passes each move the leftmost dot into the pool.
        while (childCount != targetCount) {
            if (childCount > targetCount) {
                // The dot is pushed before it is removed, so that peek returns that same view for
                // removeView.
                views.push(getChildAt(0))
                removeView(views.peek())
            } else if (childCount < targetCount) {
                addView(generateIndicatorView())
            }
        }

        // Recoloring runs after resizing so that new and reused dots get the right filter.
        syncSelectedPosition(currentIndex)
    }

    /**
     * Minimize object allocation by taking unused indicator views and reusing them.
     */
    private fun generateIndicatorView(): View {
        return if (views.isEmpty()) {
            val inflater = LayoutInflater.from(context)
            // This is passed as the parent only so the layout params are resolved; the view is not
            // attached here, and the caller adds it.
            inflater.inflate(dotSize.indicatorLayout, this, false)
        } else {
            views.pop()
        }
    }

    /**
     * Change the Pageviewer listener
     */
    fun setOnPageSelectedListener(onPageSelectedListener: OnPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener
    }

    fun setMetadataCallback(metadataCallback: MetadataCallback?) {
        this.metadataCallback = metadataCallback
    }

    /**
     * Set the colors for Normal an focused pips
     */
    fun setColors(colorNormal: Int, colorFocused: Int) {
        setColorFilterNormal(colorNormal)
        setColorFilterFocused(colorFocused)
        // Existing dots are recolored right away with the last synced index.
        syncSelectedPosition(currentSelection)
    }

    private fun setColorFilterNormal(colorFilterNormal: Int) {
        this.colorFilterNormal = PorterDuffColorFilter(colorFilterNormal, PorterDuff.Mode.SRC_IN)
    }

    private fun setColorFilterFocused(colorFilterFocused: Int) {
        this.colorFilterFocused = PorterDuffColorFilter(colorFilterFocused, PorterDuff.Mode.SRC_IN)
    }

    fun interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    interface MetadataCallback {
        /**
         * When a callback is set, this total replaces the adapter's count in every sync that takes
         * a count.
         */
        val total: Int
    }

    private enum class DotSize(val attrValue: Int, val indicatorLayout: Int) {
        SMALL(0, R.layout.sg_view_indicator_small),
        LARGE(1, R.layout.sg_view_indicator);
    }

    private companion object {
        private val TAG = DotPagerIndicatorView::class.java.simpleName
    }
}
