package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout
import kotlin.math.abs

/**
 * Draggable container which allows the view to
 * be flicked and pulled down to dismiss it.
 */
public class PullToDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DispatchingFitsSystemWindowsFrameLayout(context, attrs, defStyle) {

    /**
     * Holds the ACTION_DOWN y; despite the name it is a start position, not a distance.
     */
    private var verticalTouchSlop = 0f
    private val dragHelper = ViewDragHelper.create(this, ViewDragCallback(this))
    public var minFlingVelocity: Float =
        ViewConfiguration
            .get(context)
            .scaledMinimumFlingVelocity
            .toFloat()

    /**
     * Callbacks for interacting around motion of view.
     */
    public interface Listener {

        /**
         * Called by [PullToDismissLayout] to query
         * whether interceptTouchEvent should occur.
         *
         * @return true will cause [PullToDismissLayout]
         * to ignore touch events, so they are free
         * to be used by child views
         */
        public fun onShouldInterceptTouchEvent(): Boolean

        /**
         * Called when the view has been released
         * and is ready to be dismissed.
         */
        public fun onAboutToDismiss()

        /**
         * Called when the view has been fully released
         * and is ready to be dismissed.
         */
        public fun onDismissed()
    }

    public lateinit var listener: Listener

    public var animateAlpha: Boolean = false

    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // First get Y if intercepted
        var yTouched = -1f
        var isTouchEvent = false
        // A MOVE more than touchSlop below the DOWN point counts as a drag; upward moves never
        // qualify.
        when (MotionEventCompat.getActionMasked(ev)) {
            MotionEvent.ACTION_MOVE -> {
                yTouched = ev.y
                isTouchEvent = yTouched - verticalTouchSlop > dragHelper.touchSlop
            }
            MotionEvent.ACTION_DOWN -> {
                verticalTouchSlop = ev.y
                yTouched = ev.y
                // Always false here, since yTouched equals the value just stored.
                isTouchEvent = yTouched - verticalTouchSlop > dragHelper.touchSlop
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                verticalTouchSlop = 0f
            }
        }

        // Attempt intercept
        return if (!dragHelper.shouldInterceptTouchEvent(ev) && isTouchEvent &&
            dragHelper.viewDragState == ViewDragHelper.STATE_IDLE &&
            dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)
        ) {
            val topChild = getChildAt(0) // only the first child is dragged
            if (topChild != null && !listener.onShouldInterceptTouchEvent()) {
                dragHelper.captureChildView(topChild, ev.getPointerId(0))
                // True only if the capture went through; tryCaptureView refuses when a view is
                // already held.
                dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        dragHelper.processTouchEvent(ev)
        // Keeps receiving events only while a child is captured.
        return dragHelper.capturedView != null
    }

    /**
     * Keeps one captured view for its whole life; it is never reset after capture.
     */
    private class ViewDragCallback(private val pullDismissLayout: PullToDismissLayout) : ViewDragHelper.Callback() {

        private var startTop = 0
        private var dragPercent = 0f
        private var dismissed = false
        private var capturedView: View? = null

        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            // can't settle on two views at
            // a time.. don't allow
            return capturedView == null
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            capturedView = capturedChild
            startTop = capturedChild.top
            dragPercent = 0f
            dismissed = false
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val height = pullDismissLayout.height
            // Distance from the capture top as a fraction of layout height: dragging 300px in an
            // 1200px layout gives 0.25.
            val dragDistance = abs(top - startTop)

            if (height > 0) {
                dragPercent = dragDistance.toFloat() / height
            }

            if (pullDismissLayout.animateAlpha) {
                // fade the view out as it is dragged
                changedView.alpha = 1 - dragPercent
                pullDismissLayout.invalidate()
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            capturedView?.let { view ->
                if (dismissed && state == ViewDragHelper.STATE_IDLE) {
                    pullDismissLayout.removeView(view)
                    pullDismissLayout.listener.onDismissed()
                }
            }
        }

        override fun onViewReleased(releasedChild: View, xv: Float, yv: Float) {
            // Dismisses past half the height, or past 0.2 with a vertical velocity above the
            // fling minimum.
            dismissed = dragPercent >= 0.5f || abs(yv) > pullDismissLayout.minFlingVelocity && dragPercent > 0.2f

            val finalTop = if (dismissed) {
                // Sliding the top to the layout height moves the view fully below the bottom edge.
                pullDismissLayout.height
            } else {
                startTop
            }

            // let backing view know it is about to get removed
            capturedView?.let { view ->
                if (dismissed) {
                    pullDismissLayout.listener.onAboutToDismiss()
                }
                pullDismissLayout.dragHelper.smoothSlideViewTo(view, 0, finalTop)
            }

            pullDismissLayout.invalidate()
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Stops dragging above the top edge; downward moves are unlimited.
            return if (top < 0) {
                0
            } else {
                top
            }
        }
    }
}
