/*
 * Extension functions that read a RecyclerView's layout state and hook listeners onto it. The
 * position helpers take the first and last visible positions from a LinearLayoutManager. From that
 * window they either find a view's offset or pick the first item that is visible enough. The
 * listener helpers add scroll listeners and adapter data observers. scrollToTopOnNewItems adds
 * them on each resume and removes them on each pause. attachLoadMoreListener and
 * attachPercentageScrolledListener register theirs once and never remove them, though the
 * percentage helper returns its listener so the caller can.
 */
package com.galrotro.android.ui.utilities

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import com.galrotro.android.utilities.intersectionPercentage
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max

/**
 * Returns the view's index counted from the first visible position, or -1 if it is not in the
 * visible window; e.g. visible 5..9 with the view at 7 gives 7 - 5 = 2.
 */
@Suppress("MagicNumber")
fun LinearLayoutManager.visiblePositionOfView(viewToFind: View): Long {
    val firstVisible: Int = findFirstVisibleItemPosition()
    val lastVisible: Int = findLastVisibleItemPosition()
    // With no items, findFirstVisibleItemPosition gives NO_POSITION (-1), and abs turns it into 1.
    val firstVisibleAbsolute = abs(firstVisible)

    if (firstVisible <= lastVisible) {
        for (position in (firstVisible..lastVisible)) {
            val view = findViewByPosition(position)

            if (view != null && view == viewToFind) {
                // The max floors the result at 0, so a matched view never yields a negative index.
                return max(position - firstVisibleAbsolute, 0).toLong()
            }
        }
    }

    return -1
}

/**
 * Counts visible items as last - first + 1; e.g. 3..7 gives 5. With no items both ends are -1, so
 * the result is still 1.
 */
fun LinearLayoutManager.getVisibleItems(): Long {
    return max(findLastVisibleItemPosition() - findFirstVisibleItemPosition().toLong(), 0L) + 1
}

/**
 * A safe cast gives null when the manager is missing or of another type.
 */
inline fun <reified T: RecyclerView.LayoutManager> RecyclerView.layoutManager(): T? {
    return layoutManager as? T
}

/**
 * Scans decorations in index order and returns the first of type T, or null.
 */
inline fun <reified T: RecyclerView.ItemDecoration> RecyclerView.findDecoration(): T? {
    return (0 until this.itemDecorationCount)
            .asSequence()
            .map { this.getItemDecorationAt(it) }
            .filterIsInstance<T>()
            .firstOrNull()
}

// TODO: Create a RecyclerView class with a rowThreshold parameter
fun RecyclerView.scrollToTopOnNewItems(lifecycleOwner: LifecycleOwner, positionThreshold: Int = Int.MAX_VALUE, onlyIfNotYetScrolled: Boolean = true) {
    // This flag only moves from false to true. When onlyIfNotYetScrolled is set, it stops all
    // later auto-scrolls.
    val hasScrolled = AtomicBoolean(false)
    // The adapter is read again on each resume to register the observer, so it must be set before
    // this call.
    checkNotNull(
        adapter,
        { "RecyclerView must already have an adapter"}
    )
    if (layoutManager !is LinearLayoutManager) {
        throw IllegalStateException("RecyclerView must use a LinearLayoutManger")
    }
    val scrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy != 0) {
                hasScrolled.set(true)
                // The listener removes itself after the first vertical movement; a later resume
                // adds it again, but the flag is already set.
                removeOnScrollListener(this)
            }
        }
    }
    val dataObserver = object: AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)

            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)

            handleChange(positionStart)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)

            handleChange(positionStart)
        }

        private fun handleChange(positionStart: Int) {
            // Only changes that begin at position 0 can trigger a scroll.
            if (positionStart != 0) {
                return
            }

            // Instead of using the data notification params, check the current state
            // of the layout manager and decide if we need to scroll to the top:
            // TODO: Use onLayoutCompleted() to determine if we need to scroll
            // NOTE: We currently scroll to previous items if we inserted new items
            // before the current top of the list
            val firstCompletelyVisibleItem = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // The first completely visible position must lie within positionThreshold. E.g. with
            // threshold 3 and no prior scroll, a first visible position of 2 scrolls and 5 does
            // not. When no item is fully visible, that position is -1 and 0 <= -1 fails.
            val shouldPreformScroll =
                positionStart <= firstCompletelyVisibleItem &&
                firstCompletelyVisibleItem <= positionThreshold &&
                (!onlyIfNotYetScrolled || !hasScrolled.get())

            if (shouldPreformScroll) {
                layoutManager?.startSmoothScroll(TopSmoothScroller(context))
            }
        }
    }

    // Tying registration to resume and pause means the listener and observer are active only while
    // resumed. Because pause removes them, repeated resumes do not stack copies.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            addOnScrollListener(scrollListener)
            adapter?.registerAdapterDataObserver(dataObserver)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            removeOnScrollListener(scrollListener)
            adapter?.unregisterAdapterDataObserver(dataObserver)
        }
    })
}

/**
 * Calls onLoadMore whenever the last visible position exceeds itemCount - threshold. E.g. 50 items
 * with threshold 5 fire from position 46 onward. It runs on every scroll and data change past that
 * point, so callers must ignore repeats themselves.
 */
@Suppress("MagicNumber")
fun RecyclerView.attachLoadMoreListener(threshold: Int, onLoadMore: () -> Unit) {
    when(layoutManager) {
        is LinearLayoutManager -> {
            attachLoadMoreListener {
                val manager = (layoutManager as LinearLayoutManager)

                val numOfVisibleItems = manager.findLastVisibleItemPosition()
                if (numOfVisibleItems > ((adapter?.itemCount ?: 0) - threshold)) {
                    onLoadMore()
                }
            }
        }

        is StaggeredGridLayoutManager -> {
            val manager = (layoutManager as StaggeredGridLayoutManager)

            // This array is allocated once and refilled on each check with one last-visible
            // position per span; array.last() reads the final span's entry.
            val array = IntArray(manager.spanCount)
            attachLoadMoreListener {
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(array)
                if (array.last() > ((adapter?.itemCount ?: 0) - threshold)) {
                    onLoadMore()
                }
            }
        }

        else -> {
            // Other managers are only reported through failsafe, and no listener is attached.
            CrashReporter.crashReporter.failsafe(IllegalArgumentException("attachLoadMoreListener does not support $layoutManager"))
        }
    }
}

/**
 * Runs checkLoadMore on every adapter change and every scroll. If the adapter is null, only the
 * scroll listener is added; neither is ever removed.
 */
fun RecyclerView.attachLoadMoreListener(checkLoadMore: () -> Unit) {
    adapter?.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkLoadMore()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkLoadMore()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkLoadMore()
        }
    })

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkLoadMore()
        }
    })
}

fun RecyclerView.attachPercentageScrolledListener(func: (verticalOffset: Float, scrollPercentage: Float) -> Unit): OnScrollListener {
    val listener = object: OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset = computeVerticalScrollOffset().toFloat()
            val extent = computeVerticalScrollExtent().toFloat()
            val range = computeVerticalScrollRange().toFloat()

            // Float division gives 0 at the top and 1 at the bottom; e.g. offset 300, range 1300,
            // extent 1000 gives 1.0. When the content fits (range == extent), the result is NaN or
            // Infinity rather than an exception.
            val scrollPercentage = offset / (range - extent)
            func(offset, scrollPercentage)
        }
    }
    addOnScrollListener(listener)
    return listener
}

fun RecyclerView.findFirstVisibleItemPosition(minPercentageVisible: Double): Int {
    return findVisibleItemWithPercentage(minPercentageVisible)
}

fun RecyclerView.findLastVisibleItemPosition(minPercentageVisible: Double): Int {
    return findVisibleItemWithPercentage(minPercentageVisible, true)
}

/**
 * Find the first/last visible position based on a minimum percentage of the view's height and width
 */
fun RecyclerView.findVisibleItemWithPercentage(minPercentageVisible: Double, startFromEnd: Boolean = false): Int {
    // Throws unless a LinearLayoutManager is set.
    val manager = layoutManager!! as LinearLayoutManager

    val first = manager.findFirstVisibleItemPosition()
    val last = manager.findLastVisibleItemPosition()

    // When scanning from the end, the loop returns the last qualifying item instead of the first.
    val range = if (startFromEnd) {
        last downTo first
    } else {
        first..last
    }

    val outRecyclerView = Rect()
    // Both rects are in global screen coordinates, so the child's rect can be compared with the
    // list's.
    getGlobalVisibleRect(outRecyclerView)

    val outChild = Rect()

    for (i in range) {
        val child = manager.findViewByPosition(i)
        // outChild is reused and is filled only for children that are laid out.
        child?.getGlobalVisibleRect(outChild)

        if (child != null) {
            // The child's full width × height is passed along with both rects, so the visible
            // share is measured against the whole item.
            val area = child.width * child.height
            if (intersectionPercentage(outRecyclerView, outChild, area) >= minPercentageVisible) {
                return i
            }
        }
    }

    // No position in the visible range met the minimum.
    return RecyclerView.NO_POSITION
}
