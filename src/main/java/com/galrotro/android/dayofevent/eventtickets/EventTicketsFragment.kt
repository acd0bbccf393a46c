/*
 * Shows one event's tickets, header and widgets as an Epoxy list, and routes the list listener's
 * callbacks to the presenter, analytics, dialogs or system intents. The presenter pushes
 * EventTicketsViewModel snapshots through setModel into a BehaviorRelay. subscribe runs at each
 * onStart: it styles the header on the main thread, converts the newest snapshot to Epoxy models
 * on a separate scheduler, and passes non-empty lists through a second relay into the controller.
 * Side streams from the first relay send one-time analytics and swap the slant decoration for a
 * custom background on layered-image headers. Presenters are bound from onStart to onStop, and the
 * map controller from onCreate to onDestroy.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Some
import arrow.core.toOption

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationUIView
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsView
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.hasTicketsWithGooglePay
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCustomTicketsBackgroundViewBehavior
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetControllerHost
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetUiController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.recyclerview.attachViewShownListener
import com.galrotro.android.ui.utilities.PermissionsHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.WindowUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.transitionNameCompat
import com.galrotro.android.ui.widgets.KeylineViewModel_
import com.galrotro.android.utilities.requireString
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.java.util.toColorIntOrNull
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Serves as the presenter's view, the map widget's host and a transition listener. injectSelf
 * fills the fields from a component that is built from the activity's component.
 */
class EventTicketsFragment : BaseGalroTroFragment<Parcelable?, EventTicketsFragmentComponent>(), EventTicketsView, MapWidgetControllerHost, TransitionListener {

    @Inject
    lateinit var presenter: EventTicketsPresenter
    @Inject
    lateinit var analytics: EventTicketsAnalytics
    @Inject
    lateinit var ticketSaleAnalytics: TicketSaleAnalytics
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject
    lateinit var calendarPresenter: CalendarIntegrationPresenter
    @Inject
    lateinit var calendarPreferences: CalendarPreferences
    @Inject
    lateinit var calendarRouter: CalendarRouter
    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier
    @Inject
    lateinit var customTabsController: CustomTabsController
    @Inject
    lateinit var mapWidgetController: MapWidgetController
    @Inject
    lateinit var locationClient: MapWidgetLocationClient
    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector
    /**
     * Stays null until prepMapWidgetHoverView first builds a hover view. Later calls that find an
     * existing hover view leave it unchanged.
     */
    private var mapWidgetUiController: MapWidgetUiController? = null
    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater
    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking
    @Inject
    lateinit var scheduleBrightnessHelper: ScheduleBrightnessHelper

    /**
     * Set from the first header with content, and true only for a layered-image layout that
     * shouldDisplayLayeredImages accepts. onResume reads it, so sensors start at the first resume
     * after it is set.
     */
    private var shouldListenToSensorEvents = false

    /**
     * Scheduler on which view models are converted to epoxy models inside [subscribe].
     */
    @field:EpoxyTransformer
    @Inject
    lateinit var epoxyTransformerScheduler: Scheduler

    /**
     * Keeps the latest model from setModel and replays it to each new subscriber. A restarted
     * fragment therefore re-renders the last state without asking the presenter again.
     */
    private val viewModelRelay: BehaviorRelay<EventTicketsViewModel> = BehaviorRelay.create()
    /**
     * Holds the latest converted Epoxy list. subscribe reads it to fill the controller, and the
     * view-shown listener attached in onViewCreated reads it too.
     */
    private val epoxyModelRelay: BehaviorRelay<List<EpoxyModel<*>>> = BehaviorRelay.create()

    /**
     * Kept so the presenter can sync or close the sheet later. Only
     * closeListingTransferBottomSheet clears it.
     */
    private var transferSellBottomSheet: EventTicketsTransferSellBottomSheetDialog? = null
    /**
     * The reference survives dismissal, so syncEditMarketplaceBottomSheet still reaches the last
     * sheet until a new one is opened.
     */
    private var editMarketPlaceBottomSheet: TicketSaleEditMarketplaceBottomSheetDialog? = null
    private var partnerCodesBottomSheet: TicketSalePartnerCodesBottomSheetDialog? = null
    /**
     * Non-null while a progress dialog exists. showProgress reuses it and hideProgress drops it.
     */
    private var loadingBottomSheetDialog: LoadingBottomSheetDialog? = null

    /**
     * Hover view for the map widget, found or created in prepMapWidgetHoverView. Map-frame taps
     * are replayed on it.
     */
    @JvmField
    internal var mapHoverView: MapWidgetHoverView? = null
    private lateinit var epoxyController: SimpleEpoxyController
    private lateinit var gridLayoutManager: GridLayoutManagerExactVerticalOffset
    /**
     * Adapter position of the first non-header model, read lazily by the grid layout manager. It
     * is -1 until the first model list arrives, and also when every model is a header model.
     */
    private var slantItemIndex = -1
    /**
     * Paints the slant between header and content in the header colour. It is removed when the
     * header uses the layered-image layout.
     */
    private val slantItemDecoration = SlantItemDecoration()

    /**
     * Built on first use against the coordinator of the view present at that moment. It stays up
     * until hidePdfLoadingSnackbar dismisses it.
     */
    private val loadingSnackbar by lazy {
        Snackbar.make(
            requireView().findViewById<View>(R.id.coordinator_layout),
            R.string.sg_pdf_loading_text,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    /**
     * Read from the arguments once, on first use. Both newInstance overloads store it under
     * ARG_EVENT_ID.
     */
    private val eventId by lazy {
        requireArguments().requireString(ARG_EVENT_ID)
    }

    /**
     * Owner and context for the map widget host. getMaybeContext goes through the overridden
     * getContext, so it returns the themed context, or null when detached.
     */
    override fun getOwner(): LifecycleOwner = this
    override fun getMaybeContext(): Context? = context

    /**
     * Callbacks handed to EventTicketsEpoxyTransformer.convert with every model list. Many of them
     * log an analytics event and then forward to the presenter. onDestroy sets it to null, and
     * conversion in subscribe needs it non-null.
     */
    private var listener: EventTicketsEpoxyTransformer.Listener? = object : EventTicketsEpoxyTransformer.Listener {
        override fun onGooglePayPassesClick(action: EventTicketsResponse.Action) {
            presenter.onGooglePayPassesClicked(action)
        }

        override fun onItemTapped(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
            presenter.onItemTapped(ticketGroup, ticket)
        }

        override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
            // The event id stays null until ticket data has loaded as content; analytics receives
            // it as it is.
            analytics.onOpenTicket(viewModelRelay.response()?.eventId, eventTicket, ticketGroup)
            presenter.openTicket(eventTicket, ticketGroup)
        }

        override fun openSend(ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
            analytics.onClickSell(ticketGroup)
            presenter.navigateToSend(ticketGroup, tickets)
        }

        override fun openSell(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>
        ) {
            analytics.onClickSell(ticketGroup)
            presenter.navigateToSell(parent, ticketGroup, tickets)
        }

        override fun openAdditionalInfo(ticketGroup: EventTicketGroup) {
            presenter.navigateToAdditionalNotes(eventId, ticketGroup)
        }

        override fun openTransferManager(event: Event, ticketGroups: List<TicketGroup>) {
            presenter.openTransferManager(event, ticketGroups)
        }

        override fun openTransferDetails(event: Event, ticket: Ticket) {
            presenter.openTransferDetails(event, ticket)
        }

        override fun onClickHeader(data: OrderStatus) {
            // Header taps and details taps open the same order-status dialog, as a child fragment.
            OrderStatusDetailsFragment.newInstance(eventId, data).show(childFragmentManager, null)
        }

        override fun onClickDetails(data: OrderStatus) {
            OrderStatusDetailsFragment.newInstance(eventId, data).show(childFragmentManager, null)
        }

        override fun onTrackClick(contentContext: GenericContentContext, isTracking: Boolean) {
            analytics.onClickTrackingHeart(contentContext, isTracking)
        }

        // There are three cases. A VenueNext action reaches the presenter only when its meta
        // carries a config. A missing action is only logged. Any other action goes to the shared
        // generic click handler, which receives the event id lazily.
        override fun onClick(contentContext: GenericContentContext, action: Action?) {
            analytics.onClickGenericContent(contentContext, action)

            when {
                action is Action.VenueNext -> {
                    action.meta?.venueNextConfig?.let {
                        presenter.onVenueNextItemClicked(it)
                    }
                }

                action == null -> logger.w(LOG_TAG, "Item clicked with no action: $contentContext")

                else -> GenericContentClickHandler.handleClick(
                    this@EventTicketsFragment,
                    ClickHandlerNavigatorImpl(customTabsController, authenticatedRedirector),
                    action
                ) { eventId }
            }
        }

        override fun onWeatherAttributionClicked() {
            // Opens the attribution link in a custom tab. The cast needs the fragment to be
            // attached to an activity.
            customTabsController.safeOpen(activity as Activity, Uri.parse(requireContext().getString(R.string.sg_dark_sky_url)))
        }

        override fun onClickHelpfulLink(action: EventTicketsResponse.Action) {
            // Calendar links start the calendar flow here instead of going to the presenter. The
            // analytics event is sent after either path, and only once a response has loaded.
            when (action.type) {
                EventTicketsResponse.Action.Type.CALENDAR -> onClickCalendar(fromPermissionDenial = false)
                else -> presenter.navigateToHelpfulLink(action)
            }

            viewModelRelay.response()?.let { response -> analytics.onHelpfulLinkClick(action, HelpAnalyticsData.from(response)) }
        }

        override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
            analytics.onListingTransferActionClick(data, action)
            presenter.onListingTransferActionClick(data, action)
        }

        override fun onClickCollapsedButton(data: ListingTransferData) {
            presenter.onTransferListingMultiActionClick(data)
        }

        override fun onTicketShown(ticketGroup: EventTicketGroup, eventTicket: EventTicket) {
            // Nothing is sent until the loaded response carries an event id.
            viewModelRelay.response()?.eventId?.let { eventId ->
                analytics.onTicketShown(
                    eventId,
                    ticketGroup,
                    eventTicket,
                    ticketGroup.hasTicketsWithGooglePay()
                )
            }
        }

        override fun onErrorRetryClick() {
            presenter.reload()
        }

        override fun onClickLyft(widgetContext: GenericContentContext.Widgets) {
            analytics.onClickLyft(widgetContext)
        }

        override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
            presenter.updateLyftData(costEstimate, eta)
        }

        override fun onHeaderLoaded() {
            // A loaded header is one of two triggers for the enter transition. The other is the
            // custom background view finishing setData.
            runPostponedEnterTransition(MIN_TRANSITION_DELAY_TIME)
        }

        override fun onGenericListViewMoreClick(
            contentContext: GenericContentContext,
            bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
            items: List<WidgetsResponse.Widget.GenericList.Item>
        ) {
            analytics.onClickGenericListViewMore(contentContext)
            // Only widget contexts carry a widget; any other context passes null.
            presenter.onGenericListViewMoreClicked((contentContext as? GenericContentContext.Widgets)?.widget, eventId, bannerData, items)
        }

        override fun onPermissionsButtonClicked(widgetData: WidgetView.Companion.WidgetData) {
            analytics.trackWidgetClick(widgetData)
            mapWidgetController.requestPermissions()
        }

        override fun onTransitButtonClicked(widgetData: WidgetView.Companion.WidgetData, transitType: TransitType) {
            analytics.trackWidgetClick(widgetData)
            mapWidgetController.updateTransitType(transitType)
        }

        override fun onMapFrameClicked(widgetData: WidgetView.Companion.WidgetData, directionsData: WidgetsResponse.Widget.Directions.Data, event: MotionEvent?) {
            // Does nothing until a hover view exists. Otherwise the touch is replayed on it with
            // an action that opens directions.
            mapHoverView?.simulateClick(event, OpenMapDirectionsAction(this@EventTicketsFragment, widgetData, directionsData))
        }
    }

    /**
     * Serves the calendar presenter's UI requests: prompts, pickers and intents are shown from
     * this fragment. It is bound in onStart and unbound in onStop.
     */
    private val calendarDelegate = object : CalendarIntegrationUIView {
        override fun resolveString(stringId: Int): String = this@EventTicketsFragment.resolveString(stringId)

        override fun promptForEnabling() {
            showAddToCalendarDialog()
        }

        override fun promptForCalendar(userEditableCalendars: List<UserCalendarViewModel>) {
            // The picker goes into the parent's container with a fade and a back-stack entry. The
            // chosen id comes back through calendarSelectNotifier in subscribe.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.sg_fade_in, R.anim.sg_nothing, R.anim.sg_nothing, R.anim.sg_fade_out)
                .add(R.id.sg_fragment_container, CalendarPickerFragment.newInstance(userEditableCalendars.toCollection(ArrayList())))
                .addToBackStack(null)
                .commit()
        }

        override fun promptForPermission() {
            // The answer arrives in onRequestPermissionsResult under this request code.
            requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), REQUEST_READ_WRITE_CALENDAR_PERMISSION)
        }

        override fun showIntentToAddEvent(event: CalendarEvent) {
            val intent = calendarRouter.getAddEventToCalendarIntent(requireContext(), event)
            // The router may return no intent, in which case nothing opens.
            if (intent != null) {
                startActivity(intent)
            }
        }

        override fun showCalendarEvent(storedEventId: Long) {
            // Builds the row URI by appending the stored id to the calendar events content URI.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, storedEventId)
            val intent = Intent(Intent.ACTION_VIEW).setData(uri)
            startActivity(intent)
        }

        override fun showAddingEventSuccess() {
            // The snackbar action reruns the same add-or-show flow.
            Snackbar.make(this@EventTicketsFragment.getSnackbarParentView(), R.string.sg_add_to_calendar_success, Snackbar.LENGTH_LONG)
                .setAction(R.string.sg_view) { onClickCalendar(fromPermissionDenial = false) }
                .show()
        }

        override fun showAddingEventError() {
            showError(R.string.sg_add_to_calendar_general_error)
        }

        override fun showViewingEventError() {
            showError(R.string.sg_add_to_calendar_view_error)
        }
    }

    /**
     * Uptime captured at construction. runPostponedEnterTransition measures elapsed time from this
     * value.
     */
    internal val instanceCreateTime = SystemClock.uptimeMillis()

    /**
     * Does nothing until ticket data has loaded, because the calendar event is built from the
     * response.
     */
    private fun onClickCalendar(fromPermissionDenial: Boolean = false) {
        getCalendarEventFromViewModel()?.let {
            calendarPresenter.onClickAddOrShow(it, fromPermissionDenial)
        }
    }

    private fun getCalendarEventFromViewModel(): CalendarEvent? =
        viewModelRelay.response()
            ?.let { CalendarEvent.from(it) }

    private fun showAddToCalendarDialog() {
        // Returns without a dialog when the fragment is detached.
        val activity = activity ?: return

        val dayOfEventDialog =
            GalroTroDialogBuilder(activity, childFragmentManager, DIALOG_ADD_TO_CALENDAR)
                .setTitle(R.string.sg_add_to_calendar_title)
                .setContentText(R.string.sg_add_to_calendar_message)
                .setPositiveButton(R.string.sg_add_to_calendar_always)
                .setNegativeButton(R.string.sg_add_to_calendar_just_once)
                .build()

        // The positive button saves the integration preference and then retries. The negative
        // button retries once without saving it. Both close the dialog.
        dayOfEventDialog.setOnPositiveClickListener { dialog, _, _ ->
            calendarPreferences.isCalendarIntegrationEnabled = true
            onClickCalendar(fromPermissionDenial = false)
            dialog.dismiss()
        }
        dayOfEventDialog.setOnNegativeClickListener { dialog, _, _ ->
            onClickCalendar(fromPermissionDenial = false)
            dialog.dismiss()
        }

        dayOfEventDialog.show(requireFragmentManager(), DIALOG_ADD_TO_CALENDAR)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is READ_CALENDAR. An empty array, as when the
        // request is interrupted, counts as a denial.
        if (requestCode == REQUEST_READ_WRITE_CALENDAR_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onClickCalendar(fromPermissionDenial = false)
            } else {
                onClickCalendar(fromPermissionDenial = true)
            }
        } else {
            // Every other request code belongs to the map widget, which calls back to refresh the
            // map data.
            mapWidgetController.onRequestPermissionsResult(requestCode, grantResults) { updateMapData() }
        }
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from settings retries only when both calendar permissions are now held;
        // otherwise nothing happens.
        if (requestCode == REQUEST_READ_WRITE_CALENDAR_PERMISSION_THROUGH_SETTINGS &&
            PermissionsHelper.hasAllPermissions(getMaybeContext(), Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ) {
            onClickCalendar(fromPermissionDenial = false)
        } else if (requestCode == REQUEST_LIVE_CHAT) {
            // OK and cancelled are normal exits from chat; any other result code shows an error.
            if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                showError(R.string.sg_chat_generic_error)
            }
        }
    }

    /**
     * Seeds the presenter before any view exists: first the initial ticket content when pointer
     * data was passed, then the event id. The stored parcelable must be an EventTicketContent. The
     * id-only newInstance stores none, so the cast is skipped.
     */
    override fun onCreate() {
        super.onCreate()
        arguments?.let { args ->
            args.getEventTicketPointerData()?.let { ticketPointerData ->
                presenter.setInitialData(ticketPointerData as EventTicketContent)
            }

            presenter.setEventId(eventId)
        }
        // The map controller is bound here with the lazily built listener and unbound in
        // onDestroy.
        sensorTranslationUpdater.resetOrientation()
        locationClient.bind(requireContext())
        mapWidgetController.bind(this, mapControllerListener)
    }

    override fun createInitialState(): Parcelable? = null

    /**
     * Each call wraps the host context in a new ContextThemeWrapper using the SDK theme. As a
     * result, requireContext and context across this fragment are themed.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    private fun Bundle.getEventTicketPointerData(): Parcelable? {
        return getParcelable(ARG_EVENT_TICKET_POINTER_DATA)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with the themed context makes the layout resolve the SDK theme's
        // attributes.
        val contextThemeWrapper = requireContext().let { context -> inflater.cloneInContext(context) }
        return contextThemeWrapper.inflate(R.layout.sg_event_tickets_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller and layout manager are rebuilt for each new view, so nothing carries over
        // from an earlier view hierarchy.
        epoxyController = NoDuplicateSimpleEpoxyController()
        // Uses the controller's span lookup so each model's span size applies. The lambda reads
        // slantItemIndex at layout time, not when it is created.
        gridLayoutManager = GridLayoutManagerExactVerticalOffset(requireContext()) { slantItemIndex }.apply {
            spanSizeLookup = epoxyController.spanSizeLookup
        }

        with(requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets)) {
            layoutManager = gridLayoutManager

            adapter = epoxyController.adapter

            // Lets Epoxy models receive visibility changes as the list scrolls.
            EpoxyVisibilityTracker().attach(this)

            val dp16 = 16.dpToPx(context)

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Adds 16 dp below the last adapter item only, so the list does not end flush
                    // with the bottom edge.
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.bottom = dp16
                    }
                }
            })

            addItemDecoration(slantItemDecoration)

            // Reports shown models to analytics from the latest Epoxy list, with the event id once
            // it has loaded.
            attachViewShownListener(this, epoxyModelRelay, this@EventTicketsFragment) {
                analytics.onShown(it, viewModelRelay.response()?.eventId)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Decoration offsets and drawing are refreshed on every scroll step. The guard
                    // skips steps that happen during a layout computation.
                    if (!recyclerView.isComputingLayout) {
                        recyclerView.invalidateItemDecorations()
                    }
                }
            })
        }

        // The status bar area of the coordinator takes the theme's primary background colour.
        view.findViewById<CoordinatorLayout>(R.id.coordinator_layout).setStatusBarBackgroundColor(
            MaterialColors.getColor(
                requireView().findViewById<View>(R.id.coordinator_layout),
                R.attr.sgColorBackgroundPrimary,
            ),
        )
    }

    /**
     * Removes the scroll listener and releases the map's view-bound parts. The map UI controller
     * object is kept, so onResume can bind it to the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).clearOnScrollListeners()
        mapWidgetController.onDestroyView()
        mapWidgetUiController?.unbind()
    }

    /**
     * The activity component must implement EventTicketsFragmentComponentProvider, or the cast
     * fails.
     */
    override fun generateFragmentComponent(activityComponent: Any?): EventTicketsFragmentComponent {
        return (activityComponent as EventTicketsFragmentComponentProvider).eventTicketsFragmentComponentBuilder().build()
    }

    override fun injectSelf(fragmentComponent: EventTicketsFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Presenters are bound before subscribe. The AutoDispose scope that starts here ends at
     * onStop, so a new set of streams is built on every start.
     */
    override fun onStart() {
        super.onStart()
        presenter.bind(this)
        calendarPresenter.bind(calendarDelegate)
        subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Sensors run only when the flag was set by a layered-image header. The map UI is rebound
        // to the current list in case the view was recreated.
        if (shouldListenToSensorEvents) {
            sensorTranslationUpdater.registerSensorManager()
        }
        mapWidgetUiController?.bindIfNotAlready(requireView().findViewById(R.id.recycler_event_tickets))
        scheduleBrightnessHelper.attachToScreen(this)
    }

    override fun onPause() {
        // Unregistering does not check shouldListenToSensorEvents.
        sensorTranslationUpdater.unregisterSensorManager()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.unbind()
        calendarPresenter.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapWidgetController.unbind()
        // The transformer listener is released with the fragment; conversion in subscribe requires
        // it.
        listener = null
    }

    /**
     * Builds every stream that drives the screen. Each stream is tied to the lifecycle scope
     * current at call time, and the relays replay their last values to the new subscribers.
     */
    fun subscribe() {
        // Header colour and background changes run on main because they touch views. Snapshots
        // then become Epoxy models on the transformer scheduler, where LATEST drops intermediate
        // snapshots if conversion falls behind. Empty model lists are filtered out, so the
        // controller keeps showing the previous models.
        viewModelRelay.observeOn(rxSchedulerFactory.main())
            .doOnNext { model ->
                model.header?.data?.let { content ->
                    content.displayInfo?.let { displayInfo ->
                        val color = displayInfo
                            .takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
                            ?.colors
                            ?.headerBackground
                            ?.toColorIntOrNull()
                            ?: requireContext().getColorCompat(R.color.sg_black)

                        // Only a TWO_LOGO layout uses its own header background colour. A
                        // LAYERED_IMAGE header, or a TWO_LOGO colour that toColorIntOrNull
                        // rejects, falls back to black.
                        slantItemDecoration.setColor(color)
                        // Layered-image headers show the custom background view behind the list,
                        // so the list's own background is cleared.
                        if (displayInfo.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                            requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).background = null
                        }
                    }

                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets)
                    // invalidateItemDecorations throws while the RecyclerView is computing a
                    // layout, so each call site checks isComputingLayout first.
                    if (!recyclerView.isComputingLayout) {
                        recyclerView.invalidateItemDecorations()
                    }
                }
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(epoxyTransformerScheduler)
            .map { model -> EventTicketsEpoxyTransformer.convert(model, requireContext(), requireNotNull(listener)) }
            .filter { it.isNotEmpty() }
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe(epoxyModelRelay::accept)

        // Sets the controller's models on main. When several lists are waiting, only the newest is
        // applied.
        epoxyModelRelay.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { list ->
                // Index of the first model that is not part of the header
                val firstContentIndex = list.indexOfFirst {
                    // For example, [loading, header, keyline, ticket group] gives 3, while a list
                    // made only of header types gives -1.
                    !(it is EventTicketsLoadingStateViewModel_ ||
                        it is EventTicketsHeaderCustomTicketsViewModel_ ||
                        it is EventTicketsHeaderViewModel_ ||
                        it is EventTicketsHeadlineViewModel_ ||
                        it is KeylineViewModel_)
                }
                // Stored before setModels, so the layout pass that follows reads the new boundary.
                slantItemIndex = firstContentIndex

                epoxyController.setModels(list)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets)
                // The decorations depend on slantItemIndex, so they are redrawn after every model
                // change.
                if (!recyclerView.isComputingLayout) {
                    recyclerView.invalidateItemDecorations()
                }
            }

        // A calendar chosen in the picker is saved as the user's calendar, and the add-or-show
        // flow is retried with it.
        calendarSelectNotifier
            .onCalendarSelected
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { chosenCalendarId: Long ->
                calendarPreferences.userCalendarId = chosenCalendarId
                onClickCalendar(fromPermissionDenial = false)
            }

        // The analytics branches below read the same relay on IO threads; only the header branch
        // switches back to main.
        val viewModel = viewModelRelay
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // Once per subscribe, the first ticket response loaded as content records a screen view.
        // It also records a screen-shown event when there is exactly one ticket group.
        viewModel
            .filter { it.eventTicketsData != null }
            .map { it.eventTicketsData }
            .ofType<DayOfEventData.Content<EventTicketsResponse>>()
            .firstElement()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { contentObject ->
                val response = contentObject.invoke()
                analytics.trackScreenView(response?.eventId, response)
                response?.ticketGroups?.data?.let { data ->
                    if (data.size == 1) {
                        analytics.onScreenShown(response.eventId, data.first())
                    }
                }
            }

        // Records the first widget payload that has loaded as content, once per subscribe.
        viewModel
            .filter { it.widgetData != null }
            .map { it.widgetData }
            .ofType<DayOfEventData.Content<WidgetsResponse>>()
            .firstElement()
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { analytics.trackWidgetLoad(it) }

        // The Option turns a missing header into None, which ofType drops. take(1) therefore
        // receives the first real header content.
        viewModel
            .map { it.header?.data.toOption() }
            .ofType<Some<EventTicketContent>>()
            .take(1)
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { content ->
                if (content.t.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                    // Stored for onResume, so sensors start only from the next resume after this
                    // point.
                    shouldListenToSensorEvents = content.t.shouldDisplayLayeredImages(requireContext().applicationContext)
                    addCustomTicketsBackgroundView(content.t)
                    // The slanted edge is dropped when the custom background is used.
                    requireView().findViewById<RecyclerView>(R.id.recycler_event_tickets).removeItemDecoration(slantItemDecoration)
                }
            }

        dayOfEventTracking.observeErrors()
            .map { it.getGeneralTrackingErrorMessage(requireContext()) }
            .observeOn(rxSchedulerFactory.main())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { showError(it) }
    }

    /**
     * The tag lookup adds the background view at most once per view hierarchy.
     */
    private fun addCustomTicketsBackgroundView(data: EventTicketContent) {
        val rootLayout = view as? ViewGroup
        if (rootLayout?.findViewWithTag<View>(BG_CUSTOM_TICKETS_TAG) == null) {
            // The status bar height and the real display height fall back to 0 when the fragment
            // has no activity.
            val customTicketsView = EventTicketsBackgroundCustomTicketsView(
                requireContext(),
                activity?.window?.let { WindowUtils.getStatusBarHeight(it) } ?: 0,
                activity?.windowManager?.let { WindowUtils.getRealDisplayHeight(it) }?.toFloat() ?: 0f
            ).apply {
                tag = BG_CUSTOM_TICKETS_TAG
            }

            rootLayout?.apply {
                // Inserts the background one position before the list. For example, with the list
                // at child index 2 the view goes in at index 1, which shifts the others up, so it
                // draws beneath both.
                val nextIndex = indexOfChild(view?.findViewById(R.id.recycler_event_tickets)) - 1
                addView(
                    customTicketsView,
                    nextIndex,
                    CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        // Gives the background view its own coordinator behavior through these
                        // layout params.
                        behavior = EventTicketsCustomTicketsBackgroundViewBehavior(customTicketsView.context)
                    }
                )
            }
            // Once the view has its data, it also releases the enter transition.
            customTicketsView.setData(data) { runPostponedEnterTransition(MIN_TRANSITION_DELAY_TIME) }
        }
    }

    /**
     * Starts the postponed enter transition when the parent is about to draw,
     * but not before [upperBoundDelayTime] has passed since this fragment was created.
     */
    private fun runPostponedEnterTransition(upperBoundDelayTime: Long) {
        (view?.parent as? ViewGroup)?.doOnPreDraw {
            // Example with the 125 ms bound: a pre-draw at 40 ms after creation posts the start 85
            // ms later. At 300 ms the delay is -175, so the start is not held back any further.
            val elapsedTime = SystemClock.uptimeMillis() - instanceCreateTime
            it.postDelayed({ startPostponedEnterTransition() }, upperBoundDelayTime - elapsedTime)
        }
    }

    override fun setModel(eventTicketsViewModel: EventTicketsViewModel) {
        // Every presenter update goes through the relay; the streams built in subscribe do the
        // rendering.
        viewModelRelay.accept(eventTicketsViewModel)
    }

    override fun showSuccessSnackbar(stringRes: Int) {
        // Anchored on the coordinator when the view exists.
        ViewUtils.makeSuccessSnackbar(view?.findViewById<View>(R.id.coordinator_layout), getString(stringRes), Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorSnackbar(stringRes: Int) {
        showError(stringRes)
    }

    override fun showPdfLoadingSnackbar() {
        loadingSnackbar.show()
    }

    override fun hidePdfLoadingSnackbar() {
        // Dismissed only while the snackbar is shown or queued.
        if (loadingSnackbar.isShownOrQueued) {
            loadingSnackbar.dismiss()
        }
    }

    override fun openListingTransferBottomSheet(listingTransferData: ListingTransferData) {
        EventTicketsTransferSellBottomSheetDialog(requireContext())
            .apply {
                // Actions inside the sheet reuse the list listener's onClick, so they log
                // analytics and reach the presenter the same way list taps do. Once onDestroy
                // clears the listener, they do nothing.
                setData(listingTransferData) { data, action ->
                    listener?.onClick(data, action)
                }

                // The presenter is told when the sheet is dismissed.
                setOnDismissListener { presenter.listingTransferBottomSheetClosed() }

                show()
            }.also {
                transferSellBottomSheet = it
            }
    }

    override fun syncListingTransferBottomSheet(transferSellModel: EventTicketsTransferSellController.Model) {
        transferSellBottomSheet?.syncTransferState(transferSellModel)
    }

    override fun closeListingTransferBottomSheet() {
        transferSellBottomSheet?.dismiss()
        transferSellBottomSheet = null
    }

    override fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData) {
        TicketSaleEditMarketplaceBottomSheetDialog(requireContext()).also {
            it.setData(data, presenter, ticketSaleAnalytics)
            it.show()
        }.also {
            editMarketPlaceBottomSheet = it
        }
    }

    override fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State) {
        editMarketPlaceBottomSheet?.setState(state)

        // ERROR and DONE close the sheet after the state has been applied; other states only
        // update it.
        when (state) {
            TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR,
            TicketSaleEditMarketplaceBottomSheetDialog.State.DONE -> editMarketPlaceBottomSheet?.dismiss()
            else -> Unit
        }
    }

    override fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing) {
        TicketSalePartnerCodesBottomSheetDialog(requireContext())
            .apply {
                setData(listing)
                // The show event is logged while the sheet is set up, before it appears. Each copy
                // logs its own event.
                analytics.onPartnerCodeShow()
                onCopy = {
                    analytics.onPartnerCodeCopy()
                }
                show()
            }.also {
                partnerCodesBottomSheet = it
            }
    }

    override fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>) {
        ViewPdfBottomSheetDialog(requireContext()).apply {
            // Picking a group in the sheet asks the presenter to open that group's PDF.
            setData(ticketGroups) {
                presenter.openPdf(it)
            }
            show()
        }
    }

    override fun openGooglePayPasses(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).also {
            it.data = uri
        }
        // The result comes back to onActivityResult under its own request code, which is only
        // passed to super there.
        startActivityForResult(
            intent,
            REQUEST_PPG_CALLBACK
        )
    }

    override fun showProgress() {
        // There are three outcomes. With no dialog, one is created and shown. A hidden dialog is
        // shown again and reassigned. A showing dialog yields null, so the assignment is skipped
        // and no second dialog stacks on top.
        loadingBottomSheetDialog
            .let {
                when {
                    it == null -> LoadingBottomSheetDialog(requireContext()).also { dialog ->
                        dialog.show()
                    }

                    !it.isShowing() -> it.also { dialog ->
                        dialog.show()
                    }

                    else -> null
                }
            }
            ?.also {
                loadingBottomSheetDialog = it
            }
    }

    override fun hideProgress() {
        // The dialog is dismissed and the reference dropped, so the next showProgress builds a new
        // dialog.
        loadingBottomSheetDialog?.dismiss()
        loadingBottomSheetDialog = null
    }

    override fun showGooglePayPassesError() {
        showError(R.string.sg_error_network_issue)
    }

    override fun openReturnTickets(url: String) {
        // Opened through the authenticated redirector with a fixed source label.
        authenticatedRedirector.loadAuthenticatedUri(Uri.parse(url), "flex_tickets_return")
    }

    override fun openGooglePayPassesBottomSheet(ticketGroups: List<EventTicketGroup>, multiUrl: String?) {
        // Picking a group, or the link for all passes, hands the choice to the presenter and then
        // hides this sheet. Each call builds a new sheet.
        GooglePayPassesBottomSheetDialog(requireContext()).also {
            it.setData(
                ticketGroups,
                multiUrl,
                { ticketGroup ->
                    presenter.onGooglePayPassGroupSelected(ticketGroup)
                    it.hide()
                },
                { multiPassesUrl ->
                    presenter.onMultiplePassesSelected(multiPassesUrl)
                    it.hide()
                },
            )
            it.show()
        }
    }

    override fun openGooglePayPassesGroupBottomSheet(group: EventTicketGroup, multiUrl: String?) {
        // Follows the same pattern one level down: a single ticket, or the link for several
        // passes.
        GooglePayPassesTicketBottomSheetDialog(requireContext()).also {
            it.setData(
                group,
                multiUrl,
                { ticket ->
                    presenter.onGooglePayPassSelected(ticket)
                    it.hide()
                },
                { multiPassUrl ->
                    presenter.onMultiplePassesSelected(multiPassUrl)
                    it.hide()
                }
            )
            it.show()
        }
    }

    /**
     * Created on first access, which is the bind call in onCreate.
     */
    private val mapControllerListener: MapWidgetController.Listener by lazy {
        MapWidgetControllerListener(this)
    }

    /**
     * Looks up an existing hover view by the widget id it uses as a tag. Only when none exists
     * does it build one, wire up the controllers and push map data. Repeated calls for the same
     * widget therefore only refresh mapHoverView.
     */
    override fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions) {
        val mapWidgetId = directions.id
        val rootLayout = view as? ViewGroup
        mapHoverView = rootLayout?.findViewWithTag<ViewGroup>(mapWidgetId) as? MapWidgetHoverView
        if (mapHoverView == null) {
            // Starts hidden, and its transition name links it to the slide-return animation.
            mapHoverView = MapWidgetHoverView(requireContext()).also {
                it.visibility = View.GONE
                it.tag = mapWidgetId
                it.transitionNameCompat = EventTicketsSlideReturn.mapHoverViewName
            }.also {
                rootLayout?.addView(it)
            }

            val directionsData = directions.data
            mapWidgetController.setDirections(directionsData)

            // The UI controller refreshes map data through the lambda and is bound to the current
            // list; onResume rebinds it after the view is recreated.
            mapWidgetUiController = MapWidgetUiController(
                this,
                mapHoverView!!,
                mapWidgetController
            ) {
                updateMapData()
            }.also {
                it.bindIfNotAlready(requireView().findViewById(R.id.recycler_event_tickets))
            }

            updateMapData()
        }
    }

    /**
     * Tells the map UI when a transition starts; onTransitionEnd clears the state.
     */
    override fun onTransitionStart() {
        mapWidgetUiController?.isTransitioning(true)
    }

    override fun onTransitionEnd() {
        mapWidgetUiController?.isTransitioning(false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapWidgetController.onLowMemory()
    }

    /**
     * Snapshots the map state into a MapData for the presenter. A null argument uses the
     * controller's current transit times, and a missing UI controller counts as not settled.
     */
    internal fun updateMapData(transitTimes: TransitTimes? = null) {
        val times = transitTimes ?: mapWidgetController.transitTimes
        val mapAnimationHasSettled = mapWidgetUiController?.hasSettled() ?: false
        val hasRequiredPermissions = mapWidgetController.hasRequiredPermissions()
        val selectedTransitType = mapWidgetController.currentTransitType

        EventTicketsViewModel.MapData(
            mapAnimationHasSettled,
            hasRequiredPermissions,
            times,
            selectedTransitType
        ).let {
            presenter.setMapData(it)
        }
    }

    /**
     * Response from the relay's latest value, or null before the first model arrives.
     */
    fun BehaviorRelay<EventTicketsViewModel>.response(): EventTicketsResponse? = value?.response()

    /**
     * Null unless the ticket data is in the Content state.
     */
    fun EventTicketsViewModel.response(): EventTicketsResponse? =
        (eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)?.response

    companion object {
        private const val LOG_TAG = "EventTicketsFragment"

        const val ARG_EVENT_ID = "event_id"
        private const val ARG_EVENT_TICKET_POINTER_DATA = "event_ticket_pointer_data"
        private const val DIALOG_ADD_TO_CALENDAR = "DialogAddToCalendar"
        /**
         * Separate request codes keep calendar, settings, pass and chat results apart in the two
         * result callbacks.
         */
        private const val REQUEST_READ_WRITE_CALENDAR_PERMISSION = 24
        private const val REQUEST_READ_WRITE_CALENDAR_PERMISSION_THROUGH_SETTINGS = 25
        private const val REQUEST_PPG_CALLBACK = 1337
        private const val REQUEST_LIVE_CHAT = 27

        /**
         * Time in milliseconds, counted from construction, before which the postponed enter
         * transition is not started.
         */
        private const val MIN_TRANSITION_DELAY_TIME = 125L

        /**
         * Stores both the id and the pointer data, which onCreate hands to the presenter as
         * initial content.
         */
        fun newInstance(data: MyTicketsEventTicketPointerData): EventTicketsFragment {
            return EventTicketsFragment().apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to data.eventId,
                    ARG_EVENT_TICKET_POINTER_DATA to data
                )
            }
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun newInstance(eventId: String): EventTicketsFragment {
            return EventTicketsFragment().apply {
                arguments = bundleOf(ARG_EVENT_ID to eventId)
            }
        }

        /**
         * Tag that marks the custom tickets background view, so it is added only once.
         */
        private const val BG_CUSTOM_TICKETS_TAG = "EventTicketsBackgroundCustomTicketsView"
    }

    override fun trackScreenView() {
        // Screen views are tracked in [subscribe] once ticket data arrives
    }
}
