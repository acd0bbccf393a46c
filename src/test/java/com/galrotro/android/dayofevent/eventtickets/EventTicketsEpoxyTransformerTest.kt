/*
 * Checks that EventTicketsEpoxyTransformer.convert turns an EventTicketsViewModel into the
 * expected list of Epoxy models. Each test builds its input through the response and convert
 * helpers: either ticket groups wrapped in DayOfEventData.Content, or a Loading or Error state. It
 * then narrows the returned models with filterIsInstance or maps them to their classes, and
 * asserts on their order, types and properties. Every call shares one stub listener and
 * Robolectric's application as the context.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.android.dayofevent.stub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Runs on Robolectric with the plain android.app.Application, so
 * RuntimeEnvironment.getApplication() supplies the Android context that convert is handed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTicketsEpoxyTransformerTest {

    /**
     * The same stub listener is handed to every convert call in this class.
     */
    private val listener = stub<EventTicketsEpoxyTransformer.Listener>()

    /**
     * Builds one TicketMeta per pair and uses the type's enum name as the middle argument, so
     * meta(SECTION to "101") yields TicketMeta(SECTION, "SECTION", "101").
     */
    private fun meta(vararg values: Pair<TicketMeta.Type, String>) = values.map { (type, value) -> TicketMeta(type, type.name, value) }

    /**
     * The event id, schedule and notifications are fixed, so only the ticket groups differ from
     * test to test.
     */
    private fun response(groups: EventTicketGroups) =
        EventTicketsResponse(_eventId = "5512", schedule = Schedule(), ticketGroups = groups, notifications = emptyList())

    /**
     * Only eventTicketsData is set and the view model's other fields keep their defaults; the
     * state test calls convert directly when it also needs widgetData.
     */
    private fun convert(data: DayOfEventData<EventTicketsResponse>) =
        EventTicketsEpoxyTransformer.convert(EventTicketsViewModel(eventTicketsData = data), RuntimeEnvironment.getApplication(), listener)

    /**
     * One group per display mode under the SINGLE top-level mode, which is expected to yield one
     * EventTicketsSingleTicketGroupViewModel_ per group, each holding its own ticket models.
     */
    @Test
    fun eachTicketGroupShowsItsTicketsInTheBarcodeLayoutOfItsDisplayMode() {
        // Seat-style meta (section, row, seat) and gate-style meta (gate, level) sit in the same
        // rectangle group, so the test can show that a ticket's meta picks its barcode model
        // within one display mode.
        val seat = EventTicket("seat", _meta = meta(TicketMeta.Type.SECTION to "101", TicketMeta.Type.ROW to "F", TicketMeta.Type.SEAT to "7"))
        val gate = EventTicket("gate", _meta = meta(TicketMeta.Type.GATE to "North", TicketMeta.Type.LEVEL to "Upper"))
        val rectangle = EventTicketGroup(id = "rect", _displayMode = EventTicketGroup.DisplayMode.BARCODE_RECTANGLE, tickets = listOf(seat, gate))
        val square = EventTicketGroup(id = "square", _displayMode = EventTicketGroup.DisplayMode.BARCODE_SQUARE, tickets = listOf(EventTicket("q")))
        val pdf = EventTicketGroup(id = "pdf", _displayMode = EventTicketGroup.DisplayMode.PDF, tickets = listOf(EventTicket("p")))
        // SINGLE is the top-level mode that the filter below relies on; the header is set but not
        // asserted.
        val response = response(EventTicketGroups(data = listOf(rectangle, square, pdf), displayMode = EventTicketGroups.DisplayMode.SINGLE, header = "Tickets"))

        // filterIsInstance drops every model that is not a group model, such as a header, so only
        // group models are counted.
        val groups = convert(DayOfEventData.Content(response)).filterIsInstance<EventTicketsSingleTicketGroupViewModel_>()

        // Groups keep the order of EventTicketGroups.data.
        assertEquals(listOf("rect", "square", "pdf"), groups.map { it.ticketGroup().id })
        // Expected, group by group: the rectangle group gives a rectangle model for the seat
        // ticket and a rectangle-gate model for the gate ticket; the square group gives a square
        // model; the PDF group also gives a square model.
        assertEquals(
            listOf(
                listOf(EventTicketsBarcodeRectangleViewModel_::class, EventTicketsBarcodeRectangleGateViewModel_::class),
                listOf(EventTicketsBarcodeSquareViewModel_::class),
                listOf(EventTicketsBarcodeSquareViewModel_::class),
            ),
            groups.map { group -> group.tickets().map { it::class } }
        )
    }

    /**
     * COLLAPSED mode: "lot" and "garage" share groupingKey "parking" and land in one container,
     * while "lower" and "upper" have no key and share the second container. Only "garage" has a
     * banner, yet it heads the first container; the second container has no banner at all, so its
     * banner is null.
     */
    @Test
    fun collapsedGroupsShareAContainerByGroupingKeyUnderTheFirstBannerOfTheGroup() {
        val gateB = EventTicketGroup.Banner(text = "Enter at gate B")
        val lot = EventTicketGroup(id = "lot", groupingKey = "parking")
        val garage = EventTicketGroup(id = "garage", groupingKey = "parking", banner = gateB)
        val lower = EventTicketGroup(id = "lower")
        val upper = EventTicketGroup(id = "upper")
        val response = response(EventTicketGroups(data = listOf(lot, garage, lower, upper), displayMode = EventTicketGroups.DisplayMode.COLLAPSED, header = "Tickets"))

        // Only the container models are kept; the cells are read from each container's own
        // models() list.
        val containers = convert(DayOfEventData.Content(response)).filterIsInstance<EventTicketsCollapsedTicketGroupPassesContainerViewModel_>()

        assertEquals(listOf(gateB, null), containers.map { it.banner() })
        // A container's models() also holds dividers, so the cells are picked out by type.
        val cells = containers.map { container -> container.models().filterIsInstance<EventTicketsCollapsedTicketGroupCellModel_>() }
        assertEquals(listOf(listOf("lot", "garage"), listOf("lower", "upper")), cells.map { cell -> cell.map { it.ticketGroup().id } })
        // In a two-cell container the first cell is TOP and the last is BOTTOM, with no middle
        // position between them.
        assertEquals(listOf(Position.TOP, Position.BOTTOM), cells[0].map { it.position() })
        // a divider stands between the cells of a container
        assertEquals(3, containers[0].models().size)
    }

    /**
     * Each state is checked through the classes of all returned models, so any extra model would
     * fail the assertion.
     */
    @Test
    fun loadingAndErrorStatesShowTheirCards() {
        // Loading ticket data gives exactly one loading model, and that model is full-screen.
        val loading = convert(DayOfEventData.Loading)
        assertEquals(listOf(EventTicketsLoadingStateViewModel_::class), loading.map { it::class })
        assertTrue((loading[0] as EventTicketsLoadingStateViewModel_).fullScreen())

        // The explicit List<EpoxyModel<*>> type matches what convert returns; an error gives only
        // the error card.
        val error: List<EpoxyModel<*>> = convert(DayOfEventData.Error(IllegalStateException()))
        assertEquals(listOf(EventTicketsErrorStateViewModel_::class), error.map { it::class })

        // The same error, now with widgetData still Loading: the error card is followed by a
        // loading model for the widgets, so the widget state is rendered after the ticket state.
        val errorWhileWidgetsLoad = EventTicketsEpoxyTransformer.convert(
            EventTicketsViewModel(eventTicketsData = DayOfEventData.Error(IllegalStateException()), widgetData = DayOfEventData.Loading),
            RuntimeEnvironment.getApplication(), listener
        )
        assertEquals(listOf(EventTicketsErrorStateViewModel_::class, EventTicketsLoadingStateViewModel_::class), errorWhileWidgetsLoad.map { it::class })
    }
}
