/*
 * Keeps a background tickets view's vertical scroll and slant in step with a sibling RecyclerView
 * inside a CoordinatorLayout. When CoordinatorLayout checks dependencies, any RecyclerView is
 * accepted. If its layout manager is a GridLayoutManagerExactVerticalOffset, that manager gets
 * callbacks that send scroll offsets to setTotalY and slant values to the child's drawSlant. A
 * shared scroll listener is also attached. Each scroll event asks the layout manager to recompute
 * both values, which come back through those callbacks. The child is captured at layout through a
 * weak reference, and the last offset survives instance-state save and restore.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.ui.utilities.RecyclerViewStartStopScrollListener
import java.lang.ref.WeakReference

internal class EventTicketsCustomTicketsBackgroundViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<EventTicketsBackgroundCustomTicketsView>(context, attrs) {

    /**
     * Last vertical offset reported by the layout manager; this is the value saved in instance
     * state and pushed to the child's scrollY.
     */
    private var totalY: Int = 0
    /**
     * Weak so the behavior does not keep the view alive; stays null until the first onLayoutChild,
     * so earlier callbacks reach no view.
     */
    private var childRef: WeakReference<EventTicketsBackgroundCustomTicketsView>? = null
    private var dependencyRef: WeakReference<RecyclerView>? = null

    /**
     * Always records the offset, but only mirrors it onto the child once layout has captured it; a
     * restore before layout updates just the field.
     */
    private fun setTotalY(totalY: Int) {
        this.totalY = totalY
        childRef?.get()?.setScrollY(totalY)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        layoutDirection: Int
    ): Boolean {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection)

        // Captured here so that scroll, slant and sensor callbacks can reach the child later;
        // returning true tells CoordinatorLayout this behavior handled the layout.
        this.childRef = WeakReference(child)

        return true
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        state: Parcelable
    ) {
        // The cast relies on the state having been produced by onSaveInstanceState below.
        val savedState = state as SavedState
        super.onRestoreInstanceState(parent, child, savedState.superState)
        setTotalY(savedState.totalY)
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView
    ): Parcelable? {
        val superState = super.onSaveInstanceState(parent, child)!!
        // Wraps the parent's state with the offset, so a restore can unwrap the two in the same
        // order.
        return SavedState(superState, totalY)
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: EventTicketsBackgroundCustomTicketsView,
        dependency: View
    ): Boolean {
        // Only RecyclerViews count as dependencies, and the setup below reruns on every check
        // CoordinatorLayout makes.
        val isRecyclerView = dependency is RecyclerView

        if (isRecyclerView) {
            dependency as RecyclerView

            (dependency.layoutManager as? GridLayoutManagerExactVerticalOffset)?.apply {
                // Plain assignment replaces any earlier lambdas, so repeated dependency checks do
                // not stack callbacks.
                this.scrollUpdateListener = { scrollY -> setTotalY(scrollY) }
                this.slantUpdateListener = { slant -> childRef?.get()?.drawSlant(slant) }
            }

            dependencyRef = WeakReference(dependency)

            dependency.apply {
                // Removing before adding keeps this single listener instance registered only once,
                // however many times layoutDependsOn runs.
                removeOnScrollListener(recyclerScrollListener)
                addOnScrollListener(recyclerScrollListener)
            }
        }

        return isRecyclerView
    }

    /**
     * One instance is created with the behavior, so removeOnScrollListener can find it again by
     * identity.
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener = object : RecyclerViewStartStopScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManagerExactVerticalOffset

            // Results return through scrollUpdateListener and slantUpdateListener, set in
            // layoutDependsOn.
            layoutManager.updateScrollAndSlant()
        }

        override fun onScrollingStarted() {
            // Sensor updates on the child are slowed while a scroll is in progress and restored
            // when it stops.
            childRef?.get()?.slowDownSensorUpdates(true)
        }

        override fun onScrollingStopped() {
            childRef?.get()?.slowDownSensorUpdates(false)
        }
    }

    companion object {
        /**
         * Parcel layout is the superclass's data followed by one int; both constructors and
         * writeToParcel must keep that order.
         */
        private class SavedState : AbsSavedState {
            var totalY: Int = 0

            private constructor(parcel: Parcel) : super(parcel) {
                this.totalY = parcel.readInt()
            }

            internal constructor(parcelable: Parcelable, totalY: Int) : super(parcelable) {
                this.totalY = totalY
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeInt(this.totalY)
            }

            override fun describeContents(): Int = 0

            /**
             * The Parcelable.Creator that Android uses to rebuild the state from a parcel through
             * the private constructor.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
