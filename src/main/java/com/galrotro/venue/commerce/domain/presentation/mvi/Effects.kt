package com.galrotro.venue.commerce.domain.presentation.mvi

import io.reactivex.Observable

/**
 * Runs an effect, answering with the messages its outcome produces.
 */
interface Effects<Message : Any, Effect> {
    /**
     * May emit any number of messages for one effect, including none.
     */
    operator fun invoke(effect: Effect): Observable<Message>
}
