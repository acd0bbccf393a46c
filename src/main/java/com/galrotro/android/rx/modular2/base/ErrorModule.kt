package com.galrotro.android.rx.modular2.base

/**
 * A [SubscriberModule] that only handles errors; items and completion pass on untouched.
 */
abstract class ErrorModule<T> : SubscriberModule<T> {
    /**
     * Items and completion are never consumed, so only errors can stop here.
     */
    override fun onNext(t: T): Boolean = false

    override fun onCompleted(): Boolean = false
}
