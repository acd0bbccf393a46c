/*
 * Each callback returns false, so the modules after it in a subscriber still see every event.
 * Errors go to logger.e with the throwable; items and completion go to logger.v.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.modular2.base.SubscriberModule

/**
 * Logs every event under [tag] and consumes none.
 */
class LoggingModule<T>(private val tag: String, private val logger: Logger) : SubscriberModule<T> {

    override fun onNext(t: T): Boolean {
        // The item is put into the message through its toString.
        logger.v(tag, "onNext(t: $t)")
        return false
    }

    override fun onError(e: Throwable): Boolean {
        logger.e(tag, "onError(e)", e)
        return false
    }

    override fun onCompleted(): Boolean {
        logger.v(tag, "onCompleted()")
        return false
    }
}
