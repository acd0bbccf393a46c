package com.galrotro.barcode

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTicketBarcodesTest {

    @Test
    fun aTicketWithoutBarcodeOrValueHasNothingToDraw() {
        assertNull(EventTicket(id = "t2").generateBarcodeUri())
        // A barcode whose only text is blank draws nothing, the same as a ticket with no barcode.
        assertNull(EventTicket(id = "t3", barcode = EventTicket.Barcode(null, " ", null, null)).generateBarcodeUri())
    }
}
