/*
 * Drives the tickets carousel presenter with interface proxies in place of its dependencies. It
 * checks which content models reach a bound view and whether the navigator is told to go back.
 * Every proxy writes the names of its calls into the one shared calls list, and the view appends
 * each model it receives to models, so a test can make several open calls and check what they
 * added together. Rx io work is moved onto the trampoline so that it all completes inside setData.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class TicketsCarouselPresenterImplTest {

    private val seat = EventTicket("seat")
    private val gate = EventTicket("gate")
    private val group = EventTicketGroup(id = "lower", tickets = listOf(seat, gate))
    private val empty = EventTicketGroup(id = "emptied")
    private val response = EventTicketsResponse(
        _eventId = "5512", schedule = Schedule(), notifications = emptyList(),
        ticketGroups = EventTicketGroups(data = listOf(group, empty), displayMode = EventTicketGroups.DisplayMode.SINGLE, header = "Tickets"),
    )
    private val calls = mutableListOf<String>()
    private val models = mutableListOf<TicketsCarouselViewModel.ContentViewModel>()

    /**
     * Each method other than hashCode, equals and toString appends its name to calls and returns
     * answer for it. Those three are answered locally and never recorded. answer sees only the
     * method name, so the repository proxy, for example, returns the same Observable for whatever
     * method the presenter calls on it.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> { calls += method.name; answer(method.name) }
            }
        } as T

    @Before
    fun runIoInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun open(ticketGroupId: String, ticketId: String?) {
        // The scheduler proxy hands back the trampoline for every scheduler it is asked for. The
        // brightness helper's never-emitting Observable keeps brightness state out of the run.
        val presenter = TicketsCarouselPresenterImpl(
            fake<EventTicketsRepository> { Observable.just(DayOfEventData.Content(response)) },
            fake<PdfRepository>(),
            fake<DayOfEventNavigator>(),
            fake<ScheduleBrightnessHelper> { Observable.never<ScheduleBrightnessHelper.State>() },
            fake<RxSchedulerFactory2> { Schedulers.trampoline() },
        )
        presenter.bind(object : TicketsCarouselView {
            override fun resolveString(stringId: Int) = ""
            override fun setModel(it: TicketsCarouselViewModel.ContentViewModel) {
                models += it
            }
        })
        presenter.setData("5512", ticketGroupId, ticketId)
    }

    @Test
    fun theGroupsTicketsAreShownFromTheChosenTicket() {
        open("lower", "gate")

        // Index 1 is where the chosen gate ticket sits in the group's seat, gate list; the
        // navigator must not have been asked to go back.
        assertEquals(listOf(TicketsCarouselViewModel.ContentViewModel(response, group, listOf(seat, gate), 1, true)), models)
        assertEquals(emptyList<String>(), calls.filter { it == "back" })
    }

    @Test
    fun aGroupThatIsGoneOrHasNoTicketsLeavesTheScreen() {
        // An id absent from the response yields no model. The later open adds a second back to the
        // same calls list, and the assertion expects both.
        open("sold", null)
        assertEquals(emptyList<TicketsCarouselViewModel.ContentViewModel>(), models)
        open("emptied", null)

        assertEquals(listOf("back", "back"), calls.filter { it == "back" })
    }
}
