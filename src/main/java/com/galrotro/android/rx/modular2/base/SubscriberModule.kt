package com.galrotro.android.rx.modular2.base

/**
 * One step of a [GalroTroSubscriber2]. Each callback returns true when this module consumed the
 * event, so the modules after it don't see it.
 */
interface SubscriberModule<in T> {
    /**
     * Contravariant in T: a module written for a supertype can serve a subscriber of a subtype.
     */
    fun onNext(t: T): Boolean

    fun onError(e: Throwable): Boolean

    fun onCompleted(): Boolean
}
