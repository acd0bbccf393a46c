package com.galrotro.venue.commerce.domain.presentation.mvi

import io.reactivex.Observable

/**
 * The props a presentation hands to its view.
 */
interface PropsObservableFactory<Props : Any> {
    /**
     * May be empty, as in the SDK, where no props are ever emitted.
     */
    val props: Observable<Props>
}
