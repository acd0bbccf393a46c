/*
 * Presents a carousel of the tickets in one ticket group and routes the user to related screens.
 * `setData` records the group and ticket ids and pushes the event id into a trigger relay. `start`
 * turns each event id into repository data, then builds a content model with the group, its
 * tickets and the requested ticket's position. The model is cached and re-sent to the view on
 * every brightness update. A missing group or an empty ticket list instead raises a back request,
 * which the navigator carries out.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.setOrUpdateValue
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

class TicketsCarouselPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenBrightnessHelper: ScheduleBrightnessHelper,
    rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<TicketsCarouselView>(rxSchedulerFactory.main()), TicketsCarouselPresenter {
    /**
     * Read only inside the content mapping in `start`; `setData` assigns it before firing the
     * trigger, so it is set before any content can be mapped.
     */
    private lateinit var ticketGroupId: String
    /**
     * A null ticket id from `setData` is stored here as an empty string.
     */
    private var ticketId: String = ""

    /**
     * A behavior relay keeps the last event id, so `setData` may be called before or after `start`
     * and the loader still receives it.
     */
    private val triggerRelay = BehaviorRelay.create<String>()

    private val eventDataRelay = BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()

    private val contentviewModelRelay =
        BehaviorRelay.create<TicketsCarouselViewModel.ContentViewModel>()

    /**
     * A publish relay does not replay, so a back request raised before the binding subscribes is
     * not delivered later.
     */
    private val backRequests = PublishRelay.create<Unit>()

    override fun setData(eventId: String, ticketGroupId: String, ticketId: String?) {
        // These assignments must come before the trigger is accepted, because the trigger starts
        // the chain that reads them.
        this.ticketGroupId = ticketGroupId
        this.ticketId = ticketId ?: ""
        triggerRelay.accept(eventId)
    }

    override fun start() {
        super.start()

        // `switchMap` drops the previous repository stream when a new event id arrives, and the
        // repository is subscribed on the io scheduler.
        val ticketGroupIdObservable = triggerRelay
            .observeOn(Schedulers.io())
            .switchMap {
                eventTicketsRepository.observeData(it)
            }

        bind(
            ticketGroupIdObservable
                .subscribe(eventDataRelay)
        )

        // Only `Content` states pass, and other `DayOfEventData` states are ignored.
        // `distinctUntilChanged` suppresses repeats of an equal model.
        bindToView(
            eventDataRelay.ofType<DayOfEventData.Content<EventTicketsResponse>>()
                .map {
                    it.response
                }
                .map { parent ->
                    val ticketGroup = parent.ticketGroupOrPassWithId(ticketGroupId)
                        ?: return@map TicketsCarouselViewModel.NoContentViewModel

                    val tickets = ticketGroup.tickets

                    // Position of the requested ticket, or null when it is not in the group
                    val index = tickets.indexOfFirst { it.id == ticketId }
                        .let { if (it == -1) null else it }

                    TicketsCarouselViewModel.ContentViewModel(parent, ticketGroup, tickets, index)
                }
                .distinctUntilChanged(),
            { _, viewModel ->
                if (viewModel is TicketsCarouselViewModel.ContentViewModel) {
                    contentviewModelRelay.setOrUpdateValue(viewModel) {
                        it.copy(
                            parent = viewModel.parent,
                            ticketGroup = viewModel.ticketGroup,
                            tickets = viewModel.tickets,
                            index = viewModel.index,
                        )
                    }

                    // A group that exists but has no tickets is handled like a missing group.
                    if (viewModel.tickets.isEmpty()) {
                        backRequests.accept(Unit)
                    }
                } else if (viewModel == TicketsCarouselViewModel.NoContentViewModel) {
                    backRequests.accept(Unit)
                }
            },
            { _, _ -> }
        )

        // `startWith(OFF)` lets the first content model render without waiting for a brightness
        // update, and each later brightness emission re-renders the cached model.
        bindToView(
            Observables.combineLatest(
                contentviewModelRelay,
                screenBrightnessHelper.stateUpdates.startWith(ScheduleBrightnessHelper.State.OFF)
            ),
            { view, data ->
                val (model, _) = data

                view.setModel(model.copy(brightnessModeEnabled = true))
            },
            { _, _ -> }
        )

        // Back requests raised for missing or empty groups end here as navigator back calls.
        bindToView(backRequests, { _, _ -> dayOfEventNavigator.back() }, { _, _ -> })
    }

    override fun openTicket(
        eventTicket: EventTicket,
        ticketGroup: EventTicketGroup
    ) {
        // PDF mode downloads only when the group has a PDF with a URL, and any other display mode
        // besides SCREENSHOT does nothing.
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> {
                ticketGroup.pdf
                    ?.url
                    ?.let { url ->
                        pdfRepository.downloadPdf(ticketGroup.id, url)
                    }
            }
            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Ticket.Screenshot(eventTicket, ticketGroup)
                )
            }
            else -> {
                // NOOP
            }
        }
    }

    override fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Ticket(parent, ticketGroup, tickets))
    }

    override fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Send(ticketGroup, tickets))
    }

    override fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId, ticketGroup))
    }
}
