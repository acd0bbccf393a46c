package com.galrotro.android.dayofevent.eventtickets

import android.os.SystemClock
import android.view.View

/**
 * Caps how long the enter transition can stay postponed, measured from the fragment's creation
 * time, not from when this runs.
 */
internal class PostponedEnterTransitionPreDrawRunnable(
    private val view: View,
    private val fragment: EventTicketsFragment,
    private val upperBoundDelayTime: Long
) : Runnable {
    override fun run() {
        /*
        if the upper bound since the fragment instance was created has already passed, start the
        postponed transition now; otherwise start it once the remaining time has elapsed
         */
        val currentTime = SystemClock.uptimeMillis()

        if (currentTime > fragment.instanceCreateTime + upperBoundDelayTime) {
            fragment.startPostponedEnterTransition()
        } else {
            // Example: created at 1000 ms, bound 500 ms, now 1200 ms, so the transition starts in
            // 300 ms.
            val timeRemaining = fragment.instanceCreateTime + upperBoundDelayTime - currentTime
            // The delayed runnable is tied to this view's handler.
            view.postDelayed(StartPostponedTransitionRunnable(fragment), timeRemaining)
        }
    }
}
