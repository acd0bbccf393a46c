/*
 * Reloads the shared My Tickets feed while an ingestion in it is still pending or processing. A
 * relay holds the active flag and switches between watching the controller's output and doing
 * nothing. Each output's content is walked, and any in-progress ingestion starts a ten-second
 * timer. When the timer fires, the controller reloads, and its next output repeats the check.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * While active, reloads the feed some seconds after each output that still shows an ingestion being
 * processed, so its final status appears without a manual refresh.
 */
internal class MyTicketsIngestionsRefetcher(
    private val buzzfeedController: MyTicketsBuzzfeedController,
) {
    /**
     * Starts false, so nothing is watched until setIsActive(true) is called.
     */
    private val isActive = BehaviorRelay.createDefault(false)

    init {
        isActive
            .distinctUntilChanged()
            .switchMap { active ->
                if (active) {
                    // switchMap drops a pending timer whenever a new output arrives. Example:
                    // outputs at 0s and 4s, both pending, lead to one reload at 14s.
                    buzzfeedController.output.switchMap { output ->
                        var inProgress = false
                        // One in-progress ingestion anywhere the walk reaches is enough to set the
                        // flag.
                        output.walkDownContent { content ->
                            if (content is MyTicketsBuzzfeedContentIngestion && content.data.status in IN_PROGRESS) {
                                inProgress = true
                            }
                        }
                        if (inProgress) {
                            Observable.timer(REFETCH_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                        } else {
                            // Completes at once, so an output with no pending work schedules no
                            // reload.
                            Observable.empty()
                        }
                    }
                } else {
                    // Turning inactive switches away from the output, which cancels any timer that
                    // has not fired yet.
                    Observable.empty()
                }
            }
            .subscribe { buzzfeedController.reload() }
    }

    /**
     * distinctUntilChanged ignores repeats, so a second true keeps the current watch and its
     * timer.
     */
    fun setIsActive(active: Boolean) {
        isActive.accept(active)
    }

    private companion object {
        const val REFETCH_DELAY_SECONDS = 10L
        val IN_PROGRESS = setOf(
            MyTicketsBuzzfeedContentIngestion.Data.Status.PENDING,
            MyTicketsBuzzfeedContentIngestion.Data.Status.PROCESSING,
        )
    }
}
