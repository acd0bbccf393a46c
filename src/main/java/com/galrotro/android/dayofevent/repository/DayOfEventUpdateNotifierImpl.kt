package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Subscribers get only the updates announced after they subscribe.
 */
class DayOfEventUpdateNotifierImpl : DayOfEventUpdateNotifier {
    /**
     * A relay never completes or errors, so subscriptions outlive failed fetches.
     */
    private val relay = PublishRelay.create<Unit>()

    override val updates: Observable<Unit> = relay

    override fun update() {
        relay.accept(Unit)
    }
}
