/*
 * Exposes a BehaviorRelay of props as an Observable delivered on the given scheduler, so each
 * subscriber first gets the latest props.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler

class DefaultPropsObservableFactory<Props : Any>(
    private val backingRelay: BehaviorRelay<Props>,
    private val scheduler: Scheduler
) :
    PropsObservableFactory<Props> {
    override val props: Observable<Props> get() =
        backingRelay.observeOn(scheduler)
}
