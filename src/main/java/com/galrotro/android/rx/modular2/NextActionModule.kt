package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.SubscriberModule

/**
 * Runs [onNextAction] for each item; its result says whether the item is consumed.
 */
class NextActionModule<T>(private val onNextAction: (T) -> Boolean) : SubscriberModule<T> {
    /**
     * Errors and completion are never consumed here, so they always reach later modules.
     */
    override fun onNext(t: T): Boolean = onNextAction(t)

    override fun onError(e: Throwable): Boolean = false

    override fun onCompleted(): Boolean = false
}
