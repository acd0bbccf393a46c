/*
 * Runnable that starts the fragment's postponed enter transition, so the call can be posted with a
 * delay.
 */
package com.galrotro.android.dayofevent.eventtickets

@Suppress(
    "DEPRECATION"
)
internal class StartPostponedTransitionRunnable(
    private val fragment: EventTicketsFragment
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
