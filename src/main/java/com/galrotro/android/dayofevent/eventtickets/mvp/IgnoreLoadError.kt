/*
 * Load error handler that discards the error without touching the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreLoadError : (EventTicketsView, Throwable) -> Unit {
    override fun invoke(bindToView: EventTicketsView, it: Throwable) = Unit
}
