/*
 * View action that hides the progress indicator on the given view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object HideProgressAction : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.hideProgress()
    }
}
