package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.mvp.presenter.Presenter

/**
 * Pages through the screenshots of a ticket group's tickets, starting at the given ticket; the
 * navigation views show on a touch and hide again by themselves.
 */
interface TicketScreenshotPresenter : Presenter<TicketScreenshotView> {
    /**
     * startIndex is the position, among the group's tickets, of the first page shown.
     */
    fun setData(startIndex: Int, ticketGroup: EventTicketGroup)
    fun reload()
    fun onWindowFocusChanged(hasFocus: Boolean)
    fun onScreenTouched()
    fun onFling()
    fun navigateBack()
}
