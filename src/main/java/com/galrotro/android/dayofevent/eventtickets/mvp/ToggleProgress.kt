/*
 * Maps a request state onto the progress indicator: PENDING and IN_FLIGHT show it, COMPLETE and
 * ERROR hide it, and null or any other state leaves the view as it is.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.request.RequestState

internal object ToggleProgress : (EventTicketsView, RequestState?) -> Unit {
    override fun invoke(
        bindToView: EventTicketsView,
        it: RequestState?
    ) {
        when (it) {
            RequestState.PENDING -> bindToView.showProgress()
            RequestState.IN_FLIGHT -> bindToView.showProgress()
            RequestState.COMPLETE -> bindToView.hideProgress()
            RequestState.ERROR -> bindToView.hideProgress()

            else -> Unit
        }
    }
}
