/*
 * View action that shows the progress indicator on the given view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object ShowProgressAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.showProgress()
    }
}
