/*
 * Declares injection entry points for three barcode views, and the name under which this injector
 * is looked up as a view component.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView

interface EventTicketsViewInjector {
    fun inject(view: EventTicketsBarcodeRectangleView)

    fun inject(view: EventTicketsBarcodeSquareView)

    fun inject(view: EventTicketsBarcodeRectangleGateView)

    companion object {
        // The interface's canonical name is that lookup key.
        val COMPONENT_NAME: String = EventTicketsViewInjector::class.java.canonicalName!!
    }
}
