package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.SubscriberModule

/**
 * Runs [onCompletedAction] on completion; its result says whether the completion is consumed.
 */
class CompletedActionModule<T>(private val onCompletedAction: () -> Boolean) : SubscriberModule<T> {
    /**
     * Items and errors are never consumed here, so they always reach later modules.
     */
    override fun onNext(t: T): Boolean = false

    override fun onError(e: Throwable): Boolean = false

    override fun onCompleted(): Boolean = onCompletedAction()
}
