/*
 * Drives the event tickets screen by turning an event id into one merged EventTicketsViewModel. An
 * id pushed into triggerRelay is shared by the ticket and widget repositories, and their results
 * pass through short first-load delays. Those results, together with network, location, map,
 * transfer/sell, weather and brightness streams, each write one slice of viewModelRelay, and every
 * non-empty model is sent to the view. The fetch only starts once start() has wired the streams;
 * an id set earlier is replayed because triggerRelay is a BehaviorRelay. User actions on tickets,
 * PDFs, Google Pay passes, listings and helpful links either navigate, call a repository or
 * controller, or ask the view to open a bottom sheet, while actionMode decides whether
 * listing-transfer updates go into the model or to an open sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import androidx.annotation.StringRes

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.CALENDAR
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.DIRECTIONS
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.ENABLE_NOTIFICATIONS
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.RETURN_TICKETS
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.SUPPORT
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.VENUE_NEXT
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse.Action.Type.VIEW_PDF
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type.CANCEL
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type.DELIST
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type.EDIT
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type.LIST
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action.Type.OPTIONS
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog.State
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.kotlin.extensions.exhaustive
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Of the two schedulers, rxSchedulerFactory.main() is handed to BasePresenter, while
 * viewModelScheduler is the one every stream that writes viewModelRelay in start() observes on.
 */
class EventTicketsPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val analytics: EventTicketsAnalytics,
    private val pdfRepository: PdfRepository,
    private val widgetsRepository: WidgetsRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val transferSellController: EventTicketsTransferSellController,
    private val marketplaceController: MarketplaceController,
    private val googlePayPassesRepository: GooglePayPassesRepository,
    private val locationController: LocationController,
    private val dispatchVenueCommerceMessage: MessageDispatcher<VenueCommercePresentation.Message>,
    private val venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
    private val networkStatusService: NetworkStatusService,
    private val weatherAttribution: WeatherAttribution,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val venueNextAvailabilityMapper: VenueNextAvailabilityResponseMapper,
    private val crashReporter: CrashReporter,
    private val logger: Logger,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val viewModelScheduler: Scheduler
) : BasePresenter<EventTicketsView>(rxSchedulerFactory.main()), EventTicketsPresenter {

    companion object {
        /**
         * Used as the log tag of the subscriber built in updateListingMarketplaces.
         */
        val TAG: String = EventTicketsPresenterImpl::class.java.simpleName
    }

    /**
     * STANDARD merges transfer/sell models into viewModelRelay; BOTTOM_SHEET forwards them to the
     * open listing transfer sheet instead. onTransferListingMultiActionClick switches to
     * BOTTOM_SHEET, and handleDialogState or listingTransferBottomSheetClosed switch back.
     */
    enum class TransferListingActionMode {
        STANDARD, BOTTOM_SHEET
    }

    /**
     * Holds the latest event id, so reload() can read it back and re-emit it, and so an id given
     * before start() still reaches the fetch once the trigger connects.
     */
    private val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Latest ticket repository state; getEvent reads it synchronously and the delayed stream in
     * start() reads it reactively.
     */
    private val eventTicketData: BehaviorRelay<DayOfEventData<EventTicketsResponse>> = BehaviorRelay.create()
    private val widgetData: BehaviorRelay<DayOfEventData<WidgetsResponse>> = BehaviorRelay.create()
    /**
     * Written by both setMapData and updateLyftData, and each of them keeps the part written by
     * the other.
     */
    private val mapData: BehaviorRelay<EventTicketsViewModel.MapData> = BehaviorRelay.create()
    /**
     * Once set, this header wins over the header derived from loaded ticket data in the combined
     * stream.
     */
    private val initialHeaderContent: BehaviorRelay<EventTicketContent> = BehaviorRelay.create()
    /**
     * The single merged model; every writer replaces only its own slice via copy, so slices set by
     * other streams survive.
     */
    private val viewModelRelay: BehaviorRelay<EventTicketsViewModel> = BehaviorRelay.create()

    /**
     * Starts as STANDARD, so transfer/sell models go into the view model until a multi-action
     * sheet is opened.
     */
    private var actionMode: TransferListingActionMode = TransferListingActionMode.STANDARD

    /**
     * Passed to transferSellController.cancel for DELIST and CANCEL actions, so cancel results
     * come back here.
     */
    private val transferListener: EventTicketsTransferSellController.Listener = object : EventTicketsTransferSellController.Listener {
        override fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            // Closes a sheet opened in BOTTOM_SHEET mode first, then reloads so the list reflects
            // the cancelled listing or transfer.
            handleDialogState()

            reload()

            // Only DELIST and CANCEL have a success text; any other type gives null and no
            // snackbar is shown.
            @StringRes val message = when (type) {
                ListingTransferData.Action.Type.DELIST -> R.string.sg_delist_success
                ListingTransferData.Action.Type.CANCEL -> R.string.sg_transfer_canceled_success
                else -> null
            }

            message?.let { sendToView { view -> view.showSuccessSnackbar(it) } }
        }

        override fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            // handleDialogState only closes the sheet in BOTTOM_SHEET mode, so the close request
            // on the next line makes the sheet close in either mode after an error.
            handleDialogState()
            sendToView { view -> view.closeListingTransferBottomSheet() }
        }
    }

    init {
        // Brightness scheduling follows the loaded event content
        scheduleBrightnessHelper.source = getEventContent()
    }

    /**
     * Returns null until ticket data has loaded, and also whenever the latest state is anything
     * other than Content.
     */
    private fun getEvent(): EventTicketsResponse? {
        return (eventTicketData.value as? DayOfEventData.Content)?.response
    }

    private fun getEventContent(): Observable<DayOfEventData.Content<EventTicketsResponse>> {
        // Only Content emissions pass this filter, so no other data state reaches the brightness
        // helper.
        return eventTicketData.ofType<DayOfEventData.Content<EventTicketsResponse>>()
    }

    override fun setEventId(eventId: String) {
        // A new id makes the switchMap fetches in start() drop the streams for the previous id.
        triggerRelay.accept(eventId)
    }

    override fun setInitialData(it: EventTicketContent) {
        // The header is applied immediately in start(), before any network data arrives.
        initialHeaderContent.accept(it)
    }

    override fun start() {
        super.start()

        // Builds the header from the initial content as soon as it arrives; the default creates a
        // model with only a header, and the update keeps every other slice.
        initialHeaderContent
            .observeOn(viewModelScheduler)
            .subscribe { content ->
                val header = EventTicketsHeaderViewModel(content)
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(header = header),
                    update = { viewModel -> viewModel.copy(header = header) }
                )
            }
            .bind()

        // Fetch our data
        val trigger = triggerRelay
            .observeOn(rxSchedulerFactory.io())
            .publish()

        // trigger is a published, shared stream, so both fetches get the same id, and both are
        // subscribed before connect() below so that neither misses the replayed value.
        trigger
            .switchMap(eventTicketsRepository::observeData)
            .subscribe(eventTicketData)
            .bind()

        trigger
            .switchMap(widgetsRepository::observeData)
            .subscribe(widgetData)
            .bind()

        // Connecting subscribes once to triggerRelay, which replays an id set earlier, so both
        // repositories start loading here or on the next setEventId.
        trigger.connect()

        // Delays the first Content by 50 ms and lets later Content through at once. Non-Content
        // states are never delayed. Because of switchMap, a newer emission inside the window
        // cancels the pending timer: Content at t=0 and again at t=20 ms gives a single emission
        // of the second at t=70 ms.
        val eventTicketDataDelayed = AtomicBoolean(false)
            .let { ab ->
                eventTicketData
                    .switchMap { data ->
                        when (data) {
                            is DayOfEventData.Content -> {
                                if (ab.get()) {
                                    Observable.just<DayOfEventData<EventTicketsResponse>>(data)
                                } else {
                                    Observable
                                        .timer(50, TimeUnit.MILLISECONDS)
                                        .flatMap {
                                            // The flag is set only when a delayed Content actually
                                            // gets through, so a cancelled timer leaves the next
                                            // Content delayed as well.
                                            ab.set(true)
                                            Observable.just<DayOfEventData<EventTicketsResponse>>(data)
                                        }
                                }
                            }
                            else -> Observable.just(data)
                        }
                    }
            }

        // Same first-load delay scheme as the ticket stream, but with 500 ms. Every Content
        // emission, delayed or not, then goes through handleDirectionsIfNeeded, while other states
        // skip it.
        val widgetDataDelayed = AtomicBoolean(false)
            .let { ab ->
                widgetData.switchMap { data ->
                    when (data) {
                        is DayOfEventData.Content -> {
                            if (ab.get()) {
                                Observable.just<DayOfEventData<WidgetsResponse>>(data)
                            } else {
                                Observable
                                    .timer(500, TimeUnit.MILLISECONDS)
                                    .flatMap {
                                        ab.set(true)
                                        Observable.just<DayOfEventData<WidgetsResponse>>(data)
                                    }
                            }.handleDirectionsIfNeeded()
                        }
                        else -> Observable.just(data)
                    }
                }
            }

        // Emits nothing until both delayed streams have produced a value, then emits on every
        // later emission of either one.
        Observables
            .combineLatest(eventTicketDataDelayed, widgetDataDelayed)
            .observeOn(viewModelScheduler)
            .subscribe({ (eventData, widgetData) ->
                (eventData as? DayOfEventData.Error)?.let {
                    // The network error snackbar appears only for an Error whose cacheEmitted is
                    // false; with cacheEmitted true it is skipped.
                    if (!it.cacheEmitted) {
                        sendToView { view -> view.showErrorSnackbar(R.string.sg_error_network_issue) }
                    }
                }

                // Initial header content takes priority; otherwise the header comes from
                // eventData(), or stays null if that yields nothing.
                val header = if (initialHeaderContent.hasValue()) {
                    EventTicketsHeaderViewModel(initialHeaderContent.value!!)
                } else {
                    eventData()?.let(::EventTicketsHeaderViewModel)
                }

                // Header, ticket data and widget data are written together, so they always come
                // from the same combined emission.
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(header, eventData, widgetData),
                    update = { viewModel ->
                        viewModel.copy(header = header, eventTicketsData = eventData, widgetData = widgetData)
                    }
                )
            }, {})
            .bind()

        // distinctUntilChanged keeps repeated reports of the same connectivity from rewriting the
        // model.
        networkStatusService
            .statusUpdates()
            .map(NetworkStatus::isConnected)
            .distinctUntilChanged()
            .observeOn(viewModelScheduler)
            .subscribe { hasNetwork ->
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(hasNetwork = hasNetwork),
                    update = { viewModel -> viewModel.copy(hasNetwork = hasNetwork) }
                )
            }
            .bind()

        locationController.observeLocationUpdates()
            .map {
                // Keeps the location optional; orNull below stores null when no location is
                // present, which clears any earlier one.
                it.first.map { it.location }
            }
            .observeOn(viewModelScheduler)
            .subscribe({
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(location = it.orNull()),
                    update = { viewModel -> viewModel.copy(location = it.orNull()) }
                )
            }, {})
            .bind()

        mapData
            .observeOn(viewModelScheduler)
            .subscribe({
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(mapData = it),
                    update = { viewModel -> viewModel.copy(mapData = it) }
                )
            }, {})
            .bind()

        // actionMode is read when each model arrives, so switching mode redirects only later
        // models.
        transferSellController.model()
            .observeOn(viewModelScheduler)
            .subscribe({ model ->
                if (actionMode == TransferListingActionMode.STANDARD) {
                    // STANDARD mode: the transfer/sell model becomes part of the screen model.
                    viewModelRelay.setOrUpdateValue(
                        default = EventTicketsViewModel(
                            transferSellModel = model
                        ),
                        update = { viewModel -> viewModel.copy(transferSellModel = model) }
                    )
                } else {
                    // BOTTOM_SHEET mode: the model bypasses viewModelRelay and only syncs the open
                    // sheet.
                    sendToView { it.syncListingTransferBottomSheet(model) }
                }
            }, {})
            .bind()

        bindToView(
            pdfRepository.pdfDownloadUpdates(),
            onNext = { view, it ->
                when (it) {
                    is PdfDownloadState.Loading -> view.showPdfLoadingSnackbar()
                    is PdfDownloadState.Error -> view.showErrorSnackbar(R.string.sg_error_loading_pdf)
                    is PdfDownloadState.Done -> {
                        // On Done, the loading snackbar is hidden first, then the PDF screen opens
                        // with the downloaded uri.
                        view.hidePdfLoadingSnackbar()
                        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.Ticket.Pdf(it.uri))
                    }
                }
            },
            onError = { _, t -> }
        )

        // Send changes to the View
        viewModelRelay
            .filter { !it.isEmpty() }
            .subscribe { sendToView { view -> view.setModel(it) } }
            .bind()

        // Each uri from a pass request opens Google Pay. Both success and error call
        // consumeCachedPass.
        bindToView(
            googlePayPassesRepository.passesUri().flatMap { it.asObservable() },
            onNext = { view, uri ->
                view.openGooglePayPasses(uri)
                googlePayPassesRepository.consumeCachedPass()
            },
            onError = { view, it ->
                view.showGooglePayPassesError()
                googlePayPassesRepository.consumeCachedPass()
            }
        )

        // The pass request's state shows and hides the progress sheet. Errors are ignored.
        bindToView(
            googlePayPassesRepository.passesUri().flatMap { it.requestState() },
            onNext = ToggleProgress,
            onError = IgnoreLoadError
        )

        // fromCallable reads shouldShow once, when start() runs; later changes to it are not
        // picked up.
        Observable
            .fromCallable {
                EventTicketsViewModel.WeatherData(
                    showAttribution = weatherAttribution.shouldShow
                )
            }
            .observeOn(viewModelScheduler)
            .subscribe { data ->
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(weatherData = data),
                    update = { viewModel -> viewModel.copy(weatherData = data) }
                )
            }
            .bind()

        // Brightness mode is always enabled, whatever the schedule state
        scheduleBrightnessHelper
            .stateUpdates
            .observeOn(viewModelScheduler)
            .subscribe({
                // The emitted schedule state is ignored, so the flag is written as true on each
                // update.
                viewModelRelay.setOrUpdateValue(
                    default = EventTicketsViewModel(brightnessModeEnabled = true),
                    update = { viewModel -> viewModel.copy(brightnessModeEnabled = true) }
                )
            },
                {})
            .bind()

        // Reduces the venue commerce props to session initialization progress, and
        // distinctUntilChanged toggles progress only when that value changes. This stream is not
        // observed on viewModelScheduler.
        venueCommercePropsFactory
            .props
            .map {
                it.sessionInitializationProgress
            }
            .distinctUntilChanged()
            .subscribe {
                when (it) {
                    VenueCommercePresentation.Model.Progress.NotStarted -> sendToView { it.hideProgress() }
                    VenueCommercePresentation.Model.Progress.Started -> sendToView { it.showProgress() }
                    is VenueCommercePresentation.Model.Progress.Failed -> sendToView {
                        // A failed session start both hides progress and shows the network error
                        // snackbar.
                        it.hideProgress()
                        it.showErrorSnackbar(R.string.sg_error_network_issue)
                    }
                }.exhaustive
            }
            .bind()
    }

    /**
     * A model counts as empty when it has no header, ticket data or widget data, and no pending
     * cancels. Empty models are filtered out before reaching the view, so network, location or
     * weather updates alone never call setModel.
     */
    private fun EventTicketsViewModel.isEmpty(): Boolean {
        return (
            header == null
                && eventTicketsData == null
                && widgetData == null
                && transferSellModel.pendingCancels.isEmpty()
            )
    }

    override fun reload() {
        // Does nothing before the first setEventId; otherwise it re-emits the same id, which
        // restarts both repository fetches through switchMap.
        if (triggerRelay.hasValue()) {
            (triggerRelay.value!!).also(triggerRelay::accept)
        }
    }

    override fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
        val venueNextConfig = ticketGroup.venueNextConfig
        // A VENUENEXT group starts a venue commerce session only when it carries a config;
        // otherwise it falls through to the ticket carousel.
        if (ticketGroup.passType == EventTicketGroup.PassType.VENUENEXT && venueNextConfig != null) {
            onVenueNextAction(venueNextConfig)
        } else {
            // Without loaded event content, nothing happens. A null ticket gives the carousel no
            // ticketId, only the group.
            getEvent()?.let { event ->
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Carousel(
                        DayOfEventScreen.EventTickets.Carousel.Data(
                            eventId = event.eventId,
                            ticketGroupId = ticketGroup.id,
                            ticketId = ticket?.id
                        )
                    )
                )
            }
        }
    }

    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        // Only PDF and SCREENSHOT act here; the other display modes are no-ops.
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
            }
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
            }
            EventTicketGroup.DisplayMode.PDF -> {
                // The download result comes back through pdfDownloadUpdates in start(), which
                // opens the PDF screen.
                openPdf(ticketGroup)
            }
            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.Ticket.Screenshot(eventTicket, ticketGroup))
            }
            EventTicketGroup.DisplayMode.PASSES -> {
            }
            EventTicketGroup.DisplayMode.PLACEHOLDER -> {
            }
        }
    }

    override fun openTransferManager(
        event: Event,
        ticketGroups: List<TicketGroup>
    ) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.TransferManager(
                fragmentTag = DayOfEventNavigator.Tag.TransferManager,
                event = event,
                ticketGroups = ticketGroups
            )
        )
    }

    override fun openTransferDetails(event: Event, ticket: Ticket) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.TransferDetails(
                fragmentTag = DayOfEventNavigator.Tag.TransferDetails,
                event = event,
                ticket = ticket
            )
        )
    }

    override fun openPdf(ticketGroup: EventTicketGroup) {
        // A group without a pdf url is ignored. The download is keyed by the group id.
        ticketGroup.pdf?.url?.let { url ->
            pdfRepository.downloadPdf(ticketGroup.id, url)
        }
    }

    override fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Sell.Ticket(
                parent = parent,
                ticketGroup = ticketGroup,
                tickets = tickets
            )
        )
    }

    override fun navigateToSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Send(
                ticketGroup = ticketGroup,
                tickets = tickets
            )
        )
    }

    override fun navigateToHelpfulLink(action: EventTicketsResponse.Action) {
        // VENUE_NEXT, CALENDAR, ENABLE_NOTIFICATIONS and a null type do nothing here.
        when (action.type) {
            VENUE_NEXT -> Unit
            CALENDAR -> Unit
            ENABLE_NOTIFICATIONS -> Unit

            SUPPORT -> {
                // Requires action.meta, and throws IllegalArgumentException when it is null.
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.HelpfulLinks.Support(
                        action.meta ?: throw IllegalArgumentException("Action meta is required for navigating to support screen")
                    )
                )
            }
            DIRECTIONS -> {
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.HelpfulLinks.Directions(action = action)
                )
            }
            VIEW_PDF -> {
                onPdfActionClick()
            }
            GOOGLE_PAY_PASSES -> {
                // Goes through the same pass selection as a direct click.
                onGooglePayPassesClicked(action)
            }
            RETURN_TICKETS -> {
                onReturnTicketsClicked(action.meta!!.url!!)
            }
            null -> Unit
        }.exhaustive
    }

    /**
     * Collects ticket groups and passes, keeping those with a pdf. With none, nothing happens;
     * with one, it downloads directly; with more, the view shows a picker. For example, two groups
     * with a pdf and one pass without gives a two-item bottom sheet.
     */
    private fun onPdfActionClick() {
        val event = getEvent() ?: return

        // union is a set union, so an equal group appearing in both lists is counted once and
        // insertion order is kept.
        val pdfTicketGroups = event.ticketGroups?.data
            .orEmpty()
            .union(event.passes?.data.orEmpty())
            .filter { it.pdf != null }

        if (pdfTicketGroups.isEmpty()) return
        else if (pdfTicketGroups.size == 1) openPdf(pdfTicketGroups[0])
        else sendToView { view -> view.openPdfBottomSheet(pdfTicketGroups) }
    }

    override fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId, ticketGroup))
    }

    /**
     * Cancel-type actions go to the transfer controller with transferListener; edit and list
     * actions navigate or open sheets here and then close the listing transfer sheet.
     */
    override fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action) {
        val type = action.type
        when (type) {
            DELIST, CANCEL -> {
                // The cancel result arrives asynchronously through transferListener's success or
                // error callback.
                transferSellController.cancel(data, type, transferListener)
            }
            // EDIT only navigates for a Listing while the view model holds loaded Content; the
            // sheet is closed in every case.
            EDIT -> {
                (data as? EventTicketListings.Listing)?.let { listing ->
                    (viewModelRelay.value?.eventTicketsData as? DayOfEventData.Content)?.let { content ->
                        dayOfEventNavigator.navigate(
                            DayOfEventScreen.Sell.Listing(
                                content.response,
                                listing.ticketGroupId,
                                listing
                            )
                        )
                    }
                }

                sendToView { it.closeListingTransferBottomSheet() }
            }
            LIST -> {
                // A non-Listing returns here, before the sheet close below is sent.
                val listing = data as? EventTicketListings.Listing ?: return
                val editMarketplaceData = TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData.from(listing)
                // If a further marketplace is available, the edit-marketplace sheet opens;
                // otherwise partner codes are shown.
                if (editMarketplaceData.nextMarketplace != null) {
                    sendToView { it.openEditMarketPlaceBottomSheet(editMarketplaceData) }
                } else {
                    openPartnerCodes(listing)
                }

                sendToView { it.closeListingTransferBottomSheet() }
            }
            // OPTIONS and a null type do nothing.
            OPTIONS -> Unit
            null -> Unit
        }
    }

    override fun onTransferListingMultiActionClick(data: ListingTransferData) {
        // The mode is set before the sheet opens, so transfer/sell models from now on go to the
        // sheet.
        actionMode = TransferListingActionMode.BOTTOM_SHEET
        sendToView { it.openListingTransferBottomSheet(data) }
    }

    /**
     * Closes the sheet and restores STANDARD only when in BOTTOM_SHEET mode; in STANDARD it does
     * nothing.
     */
    fun handleDialogState() {
        if (actionMode == TransferListingActionMode.BOTTOM_SHEET) {
            sendToView { it.closeListingTransferBottomSheet() }
            actionMode = TransferListingActionMode.STANDARD
        }
    }

    override fun listingTransferBottomSheetClosed() {
        // Called when the view closes the sheet itself, so later models go back into the screen
        // model.
        actionMode = TransferListingActionMode.STANDARD
    }

    override fun openPartnerCodes(listing: EventTicketListings.Listing) {
        // The analytics event is logged before the view opens the partner codes sheet.
        analytics.onMorePartnerCodesClicked()
        sendToView { view -> view.openPartnerCodesBottomSheet(listing) }
    }

    override fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest) {
        // The request runs on the io scheduler, and its callbacks run on the Android main thread.
        marketplaceController
            .updateListingMarketplaces(listingId, request)
            .safeToV2(MarketplacesUpdateResponse())
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                GalroTroSubscriber2.builder<MarketplacesUpdateResponse>(TAG, logger)
                    .onAnalyticsSuccess { }
                    .onAnalyticsError { _, _ -> }
                    .onStart { sendToView { view -> view.syncEditMarketplaceBottomSheet(State.LOADING) } }
                    .onNext {
                        // On success the sheet shows DONE with a snackbar, and reload() refetches
                        // so the list shows the new marketplaces.
                        sendToView { view ->
                            view.syncEditMarketplaceBottomSheet(State.DONE)
                            view.showSuccessSnackbar(R.string.sg_edit_listing_success)
                        }
                        reload()
                    }
                    .onError(consumeError = true) {
                        // Errors are consumed here: the sheet shows ERROR plus the network
                        // snackbar, and no error passes further along the chain.
                        sendToView { view ->
                            view.syncEditMarketplaceBottomSheet(State.ERROR)
                            view.showErrorSnackbar(R.string.sg_error_network_issue)
                        }
                    }
                    .build()
            )
            .bind()
    }

    override fun onGooglePayPassesClicked(action: EventTicketsResponse.Action) {
        // multiUrl is only used when meta flags multiplePassAdding as true; otherwise the sheet
        // gets null.
        val multiplePassAdding = action.meta?.multiplePassAdding == true
        val multiUrl = if (multiplePassAdding) action.meta?.url else null
        // Unlike the PDF flow, groups and passes are joined with +, so duplicates are kept. Only
        // groups with Google Pay tickets count.
        val passTickets = getEvent()
            ?.let { event ->
                (event.ticketGroups?.data.orEmpty() + event.passes?.data.orEmpty())
                    .filter { it.hasTicketsWithGooglePay() }
            }
            .orEmpty()

        if (passTickets.isNotEmpty()) {
            // One eligible group skips the sheet and goes straight to group selection; several
            // open a sheet with the optional multi-pass url.
            if (passTickets.count() == 1) onGooglePayPassGroupSelected(passTickets[0])
            else sendToView { view -> view.openGooglePayPassesBottomSheet(passTickets, multiUrl) }
        } else {
            sendToView { view -> view.showGooglePayPassesError() }
        }

        // Logged on every click, with the string "null" when no event is loaded and the first
        // eligible group or null.
        analytics.onGooglePayPassesClicked(getEvent()?.eventId ?: "null", passTickets.getOrNull(0))
    }

    override fun onGooglePayPassGroupSelected(eventTicketGroup: EventTicketGroup) {
        // Exactly one ticket with a googlePayUrl is requested directly. Zero or several open the
        // group sheet: two tickets with urls and one without gives a sheet.
        val eventTickets = eventTicketGroup.tickets.filter { it.googlePayUrl.isNotNullOrEmpty() }
        if (eventTickets.count() == 1) onGooglePayPassSelected(eventTickets[0])
        else {
            sendToView { view -> view.openGooglePayPassesGroupBottomSheet(eventTicketGroup, null) }
        }
    }

    override fun onGooglePayPassSelected(eventTicket: EventTicket) {
        val googlePayUrl = eventTicket.googlePayUrl
        // The pass uri comes back asynchronously through the passesUri streams subscribed in
        // start().
        if (googlePayUrl.isNotNullOrEmpty()) googlePayPassesRepository.getGooglePayPassUri(googlePayUrl)
        else sendToView { view -> view.showGooglePayPassesError() }
    }

    override fun onMultiplePassesSelected(multiUrl: String?) {
        // A null or empty multiUrl shows the pass error instead of a request.
        if (multiUrl.isNotNullOrEmpty()) googlePayPassesRepository.getGooglePayPassUri(multiUrl)
        else sendToView { view -> view.showGooglePayPassesError() }
    }

    override fun onReturnTicketsClicked(url: String) {
        sendToView { view -> view.openReturnTickets(url) }
    }

    override fun setMapData(mapData: EventTicketsViewModel.MapData) {
        // Replaces map data but carries over the current Lyft data, or a fresh LyftData when none
        // exists yet, so a later setMapData never erases a loaded estimate.
        this.mapData.accept(
            mapData.copy(
                lyftData = this.mapData.value?.lyftData ?: EventTicketsViewModel.MapData.LyftData()
            )
        )
    }

    override fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
        // loaded is always set to true here, whatever estimate and eta are passed in.
        val lyftData = EventTicketsViewModel.MapData.LyftData(
            loaded = true,
            costEstimate = costEstimate,
            eta = eta
        )
        // Replaces only the Lyft part; if no map data exists yet, it creates map data holding just
        // this Lyft data.
        mapData.setOrUpdateValue(
            default = EventTicketsViewModel.MapData(lyftData = lyftData),
            update = { it.copy(lyftData = lyftData) }
        )
    }

    private fun Observable<DayOfEventData<WidgetsResponse>>.handleDirectionsIfNeeded(): Observable<DayOfEventData<WidgetsResponse>> {
        // The view prepares the map hover view for the first valid Directions widget; it reuses
        // the hover view already tagged with that widget's id on later emissions.
        return toView(PrepMapWidgetHover)
    }

    override fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget?,
        eventId: String?,
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.GenericList(widget, eventId, bannerData, items))
    }

    override fun onVenueNextItemClicked(config: VenueNextConfig) {
        onVenueNextAction(config)
    }

    private fun onVenueNextAction(config: VenueNextConfig) {
        // A directive the mapper cannot translate gives null, and then no session is started.
        val internalDirective = venueNextAvailabilityMapper.mapExternalDirectiveToInternalDirective(config.directive)
        if (internalDirective != null) {
            val session = Session(
                sessionId = config.sessionId,
                eventId = config.eventId,
                domainSlug = config.domainSlug,
                venueOrdernextSlug = config.ordernextSlug
            )
            // Starts a user session tagged as triggered by the rally widget. Its progress returns
            // through the venue commerce props stream in start(), which shows and hides progress.
            dispatchVenueCommerceMessage(
                VenueCommercePresentation.Message.Public.InitializeUserSession(
                    trigger = VenueCommercePresentation.Message.Public.InitializeUserSession.SessionTrigger.RALLY_WIDGET,
                    directive = internalDirective,
                    session = session,
                    userAuthorization = UserAuthorization(
                        jwt = config.jwt
                    )
                )
            )
        } else {
            // The failure is only reported through crashReporter.failsafe; the user sees nothing.
            crashReporter.failsafe(throwable = IllegalArgumentException("Directive is required"))
        }
    }
}
