package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An event's tickets as the SDK's repository loads them from the API and the screen's transformer lays them out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTicketsFromApiTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)

    @After
    fun tearDown() = stand.shutdown()

    @Test
    fun theEventsTicketsShowTheirBarcodesSeatsAndTheSellAction() {
        val data = stand.sdk.eventTicketsRepository().observeData("5301")
            .filter { it is DayOfEventData.Content }.blockingFirst()

        val groups = EventTicketsEpoxyTransformer.convert(EventTicketsViewModel(eventTicketsData = data), app, stub())
            .filterIsInstance<EventTicketsSingleTicketGroupViewModel_>()

        assertEquals(listOf("tg-5301-1"), groups.map { it.ticketGroup().id })
        assertEquals(listOf(EventTicketGroup.Action.Type.SELL, EventTicketGroup.Action.Type.SEND), groups.single().ticketGroup().actions.orEmpty().map { it.type })
        val tickets = groups.single().tickets().map { (it as EventTicketsBarcodeSquareViewModel_).ticket() }
        assertEquals(listOf("MNS5301112F07", "MNS5301112F08"), tickets.map { it.barcode?.value })
        assertEquals(listOf("112 F 7", "112 F 8"), tickets.map { ticket -> ticket.meta.joinToString(" ") { it.value } })
    }
}
