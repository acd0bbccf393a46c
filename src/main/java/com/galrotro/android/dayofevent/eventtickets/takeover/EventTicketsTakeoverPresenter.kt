/*
 * Opens the event tickets screen on start when the stored ticket content holds a pointer whose
 * takeover window is open now. start takes only the first value of the repository's stored stream,
 * turns it into a Maybe of the matching pointer, and passes that pointer to the view. The check
 * runs at most once per presenter, and only when shouldCheck is true.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Maybe

import java.util.Date

internal class EventTicketsTakeoverPresenter(
    val shouldCheck: Boolean,
    val myTicketsRepository: MyTicketsRepository,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<EventTicketsTakeoverUIView>(rxSchedulerFactory.main()) {
    /**
     * Set before the lookup, so later starts skip it even if nothing matched.
     */
    var hasChecked = false

    override fun start() {
        super.start()

        if (!hasChecked && shouldCheck) {
            hasChecked = true
            myTicketsRepository.stored.firstElement()
                .flatMap(::pointerSource)
                .subscribe { pointer ->
                    sendToView { view?.startEventTicketsActivity(pointer!!) }
                }
        }
    }

    private fun pointerSource(output: BuzzfeedOutput<*, *, *>): Maybe<MyTicketsBuzzfeedContentEventTicketsPointer> {
        // fromCallable completes empty on a null result, so start only sees found pointers.
        return Maybe.fromCallable { findPointer(output) }
    }

    // Picks a pointer whose takeover window contains the current time
    private fun findPointer(output: BuzzfeedOutput<*, *, *>): MyTicketsBuzzfeedContentEventTicketsPointer? {
        var pointer: MyTicketsBuzzfeedContentEventTicketsPointer? = null
        output.walkDownContent { content ->
            if (content is MyTicketsBuzzfeedContentEventTicketsPointer) {
                val now = Date()
                val takeoverStart = content.data.schedule?.takeoverStartUtc
                val takeoverEnd = content.data.schedule?.takeoverEndUtc
                if ((takeoverStart?.before(now) == true) && (takeoverEnd?.after(now) == true)) {
                    // Later matches overwrite earlier ones, so the last open window walked wins.
                    pointer = content
                }
            }
        }
        return pointer
    }
}
