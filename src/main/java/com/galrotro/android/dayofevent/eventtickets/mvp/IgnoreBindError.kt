/*
 * Bind error handler that drops the error and leaves the view untouched.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object IgnoreBindError : (EventTicketsView, Throwable) -> Unit {
    override fun invoke(bindToView: EventTicketsView, it: Throwable) = Unit
}
