/*
 * Hides progress first and then shows the network-issue snackbar, so no progress indicator stays
 * visible under the error.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R

internal object ShowNetworkError : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.hideProgress()

        view.showErrorSnackbar(R.string.sg_error_network_issue)
    }
}
