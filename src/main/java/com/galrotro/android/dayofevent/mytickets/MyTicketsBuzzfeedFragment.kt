/*
 * Shows the signed-in user's tickets feed as a grid of Epoxy items, with pull-to-refresh, an
 * optional branded app bar, and full-screen loading, error, logged-out and no-tickets states.
 * onViewCreated builds the view once. onStart binds the presenter and then subscribes. The
 * presenter pushes MyTicketsViewModel values through setModel into a relay. Each value is
 * converted to Epoxy models on the computation scheduler, then applied on the main thread, where
 * the feed state also picks which multi-state layout is shown. Item callbacks go through listener
 * to the presenter and analytics, and the presenter answers through the MyTicketsView methods with
 * snackbars, navigation and links.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.mvp.OnNavigationClickEvent
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.VisibilityAwareCoordinatorLayout
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.environment.SGEnvironment
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.recyclerview.TopSmoothScroller
import com.galrotro.android.ui.recyclerview.attachViewShownListener
import com.galrotro.android.ui.utilities.launchDeepLinkIntent
import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.utilities.scrollToTopOnNewItems
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.galrotro.android.ui.adapter.recycler.decoration.InsetSpacingItemDecoration
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * The injected fields are filled through injectSelf with the component built in
 * generateFragmentComponent. Only after that can the lifecycle methods below touch them.
 */
class MyTicketsBuzzfeedFragment : BaseGalroTroFragment<Parcelable, MyTicketsBuzzfeedFragmentComponent>(), MyTicketsView {
    @Inject
    public lateinit var router: MyTicketsRouter

    @Inject
    public lateinit var presenter: MyTicketsPresenter

    @Inject
    public lateinit var featureDelegate: MyTicketsFeatureDelegate

    @Inject
    public lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    public lateinit var analytics: MyTicketsAnalytics

    @Inject
    public lateinit var crashReporter: CrashReporter

    @Inject
    public lateinit var authLogoutController: AuthLogoutController

    @Inject
    public lateinit var navigator: DayOfEventNavigator

    /**
     * Assigned in onViewCreated. subscribe and scrollToTop read these, so calling either before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var epoxyController: SimpleEpoxyController
    private lateinit var layoutManager: GridLayoutManager
    /**
     * A BehaviorRelay keeps the latest model and replays it to each new subscriber. The
     * subscription made on every onStart therefore renders the last known model at once, without
     * waiting for the presenter to push again.
     */
    private val viewModelRelay: BehaviorRelay<MyTicketsViewModel> = BehaviorRelay.create()

    /**
     * Keys returned by featureDelegate's warm-up calls in onViewCreated. subscribe passes them to
     * transitionTo for the no-tickets and logged-out states.
     */
    private lateinit var msvNoTicketsId: String
    private lateinit var msvNotLoggedInId: String

    /**
     * Every caller of getContext or requireContext gets a new ContextThemeWrapper over the host
     * context with the SDK theme. Inflation and attribute lookups therefore resolve against that
     * theme. It returns null while detached.
     */
    override fun getContext(): Context? {
        val _context = super.getContext()

        return if (_context != null) {
            ContextThemeWrapper(_context, SdkTheme.requireTheme())
        } else {
            null
        }
    }

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    /**
     * cloneInContext makes the layout inflate with the themed context from getContext instead of
     * the inflater's own context.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_my_tickets_fragment, container, false)
    }

    /**
     * When the fragment is shown again, any postponed enter transition is released so it can't
     * stay stuck.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            startPostponedEnterTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns the coordinator's onGone hook, so a postponed transition is also released from
        // there and does not wait for a model.
        requireView().findViewById<VisibilityAwareCoordinatorLayout>(R.id.layout_coordinator).onGone = {
            startPostponedEnterTransition()
        }

        // Without an app bar, the bar is removed from the inner coordinator. The recycler then
        // gets a fixed 12dp top padding in place of the bar's space, and its left, right and
        // bottom padding stay as they were.
        if (!featureDelegate.isAppBarEnabled()) {
            val layoutInner = requireView().findViewById<CoordinatorLayout>(R.id.layout_coordinator_inner)
            layoutInner.removeView(requireView().findViewById(R.id.layout_app_bar))

            val recyclerPadded = requireView().findViewById<View>(R.id.recycler)
            val paddingTop = 12.dpToPx(requireContext())

            recyclerPadded.setPadding(
                recyclerPadded.paddingLeft,
                paddingTop,
                recyclerPadded.paddingRight,
                recyclerPadded.paddingBottom,
            )
        } else {
            // With the app bar, the header gets the tickets title. Its background, icon and text
            // colors are resolved from theme attributes on the header view itself. The second
            // action is shown from the start.
            val headerView = requireView().findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view)

            val title = requireView().findViewById<HalfOutlineAppBarLayout>(R.id.layout_app_bar)
                .resources
                .getString(R.string.sg_tickets)

            headerView.setData(
                title = title,
                subtitle = null,
                headerColor = MaterialColors.getColor(requireView().findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view), R.attr.sgColorBackgroundSecondary),
                iconColor = MaterialColors.getColor(requireView().findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view), R.attr.sgColorActionPrimary),
                textColor = MaterialColors.getColor(requireView().findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view), R.attr.sgColorTextPrimary),
                showActionTwo = true
            )

            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.layout_app_bar)
            val recyclerBound = requireView().findViewById<RecyclerView>(R.id.recycler)

            // Ties the app bar to the recycler's scrolling, and passes this fragment along.
            headerView.bindAppBarWithRecyclerView(
                appBarLayout, recyclerBound,
                this,
            )

            // Action one opens Add Tickets. Action two opens Transactions, and
            // setHistoryIconVisibility toggles it later. Navigation and accent color callbacks are
            // left as no-ops.
            requireView().findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view).listener = object : BrandToolbarHeaderView.Listener {
                override fun onClickActionOne() {
                    presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
                }

                override fun onClickActionTwo() {
                    presenter.onClick(DayOfEventScreen.MyTickets.Transactions)
                }

                override fun onClickNavigation() {
                }

                override fun setAccentColor(color: Int) {
                }
            }
        }

        val swipeRefresh = requireView().findViewById<RateLimitedSwipeRefreshLayout>(R.id.swipe_refresh)

        // Shift the refresh indicator down by half the app bar height
        if (featureDelegate.isAppBarEnabled()) {
            // The offset is half the toolbar height, rounded. For example, a 112px toolbar moves
            // both the start and end positions of the spinner down by 56px. The false argument
            // keeps the spinner from scaling.
            val refreshViewOffset = (swipeRefresh.resources.getDimension(R.dimen.brand_toolbar_height) / 2).roundToInt()
            swipeRefresh.setProgressViewOffset(false, swipeRefresh.progressViewStartOffset + refreshViewOffset, swipeRefresh.progressViewEndOffset + refreshViewOffset)
        }

        // Pull-to-refresh and the error layout's retry both go through reload, and that calls
        // presenter.reload.
        swipeRefresh.setListener { reload() }

        epoxyController = NoDuplicateSimpleEpoxyController()
        layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)

        // The column count is the screen width divided by 400dp, rounded, and at least 1. A 2560px
        // screen at density 2 gives 2560/800 = 3.2, so 3 columns. A 1080px screen at density 2.625
        // gives 1080/1050 ≈ 1.03, so 1 column. The full display width is used, not the recycler's
        // own width.
        val availableWidth = resources.displayMetrics.widthPixels.toFloat()
        val desiredColumnWidth = 400f.dpToPx(requireContext())
        val newBaseColumnCount = (availableWidth / desiredColumnWidth).roundToInt().coerceAtLeast(1)

        // The grid and the Epoxy controller get the same span count, so the spans the controller
        // assigns match the grid's columns.
        layoutManager.spanCount = newBaseColumnCount
        epoxyController.spanCount = newBaseColumnCount

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = layoutManager

        // Both inset arguments are 16dp, converted to pixels for this context.
        recycler.addItemDecoration(object : InsetSpacingItemDecoration(16.dpToPx(requireContext()), 16.dpToPx(requireContext())) {
            override fun isInset(view: View, parent: RecyclerView): Boolean {
                // Do not add the spacing around vertical list headers
                return view !is MyTicketsBuzzfeedListVerticalHeaderView
            }
        })

        // Warms up the loading and network-error layouts. subscribe later passes these same layout
        // ids to transitionTo. The error layout's tap-to-retry button calls reload once it is
        // inflated.
        val multiStateView = requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
        multiStateView.warmUp(R.layout.sg_msv_content_state_content_loading)
        multiStateView.warmUp(R.layout.sg_msv_error_network, object : MultiStateViewV2.ViewListener<View>() {
            override fun onInflated(view: View) {
                view.findViewById<View>(R.id.tap_to_retry).setOnClickListener {
                    reload()
                }
            }
        })

        // The logged-out state's action opens authentication.
        msvNotLoggedInId = featureDelegate.warmupLoggedOutState(multiStateView, {
            presenter.onClick(DayOfEventScreen.MyTickets.Auth)
        })

        // The no-tickets state has two actions: one goes to root discovery and one goes to Add
        // Tickets.
        msvNoTicketsId = featureDelegate.warmupNoTicketsState(
            msv = multiStateView,
            onClickMyEvents = {
                presenter.onClick(DayOfEventScreen.RootDiscovery)
            },
            onClickAddTickets = {
                presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
            }
        )
    }

    /**
     * Any new intent triggers a reload. Its contents are not read.
     */
    public fun onNewIntent(intent: Intent) {
        reload()
    }

    private fun reload() {
        presenter.reload()
    }

    /**
     * Throws if the activity component is null or does not implement
     * MyTicketsBuzzfeedFragmentComponentProvider.
     */
    override fun generateFragmentComponent(activityComponent: Any?): MyTicketsBuzzfeedFragmentComponent {
        return (activityComponent as MyTicketsBuzzfeedFragmentComponentProvider).newMyTicketsBuzzfeedFragmentComponent()
    }

    override fun injectSelf(fragmentComponent: MyTicketsBuzzfeedFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The presenter is bound before subscribe, and both run before super.onStart. subscribe runs
     * again on every start, and its one-time recycler setup is guarded by the adapter check.
     */
    override fun onStart() {
        presenter.bind(this)
        subscribe()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unbinds after super.onStop. Models pushed while unbound still land in the relay through
        // setModel if the presenter sends them.
        presenter.unbind()
    }

    override fun setModel(viewModel: MyTicketsViewModel) {
        // Only stores the model. The conversion and all view updates happen in the pipeline built
        // by subscribe.
        viewModelRelay.accept(viewModel)
    }

    override fun launchDeeplink(url: String) {
        requireActivity().launchDeepLinkIntent(url)
    }

    override fun launchLink(url: String) {
        // If the link can't be launched, the failure goes to showError.
        requireActivity().launchLink(url) { showError(it) }
    }

    override fun showError(error: Throwable) {
        // Reports the throwable to crashReporter, then shows the generic network-issue message
        // through the resource-id overload.
        crashReporter.failsafe(error)
        showError(R.string.sg_error_network_issue)
    }

    override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
        navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
    }

    /**
     * The transfer callbacks each show a short snackbar on the outer coordinator. They don't read
     * the content argument.
     */
    override fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(
            requireView().findViewById(R.id.layout_coordinator),
            R.string.sg_transfer_decline_failure,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    override fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(
            requireView().findViewById(R.id.layout_coordinator),
            R.string.sg_transfer_declined,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    override fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(
            requireView().findViewById(R.id.layout_coordinator),
            R.string.sg_transfer_accept_failure,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    override fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(
            requireView().findViewById(R.id.layout_coordinator),
            R.string.sg_transfer_accepted,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    /**
     * Safe calls make this a no-op when there is no view or no header view is found.
     */
    override fun setHistoryIconVisibility(show: Boolean) {
        view?.findViewById<BrandToolbarHeaderView>(R.id.tickets_header_view)?.setActionTwoVisibility(show)
    }

    /**
     * Handed to each MyTicketsEpoxyTransformer built in subscribe, so item views report their
     * actions through here.
     */
    val listener: MyTicketsEpoxyTransformer.Listener = object : MyTicketsEpoxyTransformer.Listener {
        override fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView) {
            analytics.onIngestionDismiss(view.data)
            presenter.dismissIngestion(view.data)
        }

        override fun loadMore(id: String) {
            // Scroll-triggered loading. loadMoreManually below passes true for loading the user
            // asked for.
            presenter.loadMore(id)
        }

        override fun loadMoreManually(id: String) {
            presenter.loadMore(id, true)
        }

        override fun onAcknowledgementChanged(
            transfer: MyTicketsBuzzfeedContentTransferIncoming,
            acknowledgement: Acknowledgement.Explicit,
            newValue: Boolean
        ) {
            presenter.onTransferExplicitAcknowledgementChanged(transfer, acknowledgement, newValue)
        }

        override fun onLinkClicked(url: String) {
            presenter.onLaunchLink(url)
        }

        override fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferAccept(view.data)
            presenter.acceptTransfer(view.data)
        }

        override fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferVerify(view.data)

            // A null actions list counts as not requiring email. For example, actions containing
            // VERIFY_EMAIL choose email verification, and a null or empty list chooses phone
            // verification.
            val isEmailRequired = view.data.data.actions?.any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL } ?: false

            val intent = if (isEmailRequired) {
                router.emailVerificationIntent(requireContext())
            } else {
                router.phoneVerificationIntent(requireContext())
            }

            // The router may return no intent, and then nothing is started.
            intent?.let { startActivity(it) }
        }

        override fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferDecline(view.data)

            presenter.declineTransfer(view.data)
        }

        override fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptAccept(data)
        }

        override fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptDismiss(data)
        }

        override fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean) {
            // Both ticket pointer views send their isCustomTicket flag along with the view. The
            // card click below always sends false.
            presenter.onNavigationClick(OnNavigationClickEvent(view, isCustomTicket))

            analytics.onClick(view.data)
        }

        override fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean) {
            presenter.onNavigationClick(OnNavigationClickEvent(view, isCustomTicket))

            analytics.onClick(view.data)
        }

        override fun onClick(view: MyTicketsBuzzfeedCardView) {
            presenter.onNavigationClick(OnNavigationClickEvent(view, false))
            analytics.onCardClick(view.data)
        }
    }

    private fun subscribe() {
        // map calls requireContext on the computation thread, so the fragment must still be
        // attached when a model is converted. Removed prompt and ingestion ids are excluded, so
        // dismissed items disappear right away. share() lets the shown-tracking and the render
        // subscription use one conversion per model.
        val epoxyModelObservable = viewModelRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { model ->
                model to MyTicketsEpoxyTransformer(requireContext(), listener).convert(
                    model.output,
                    pendingAccepts = model.transferAcceptModel.pendingAccepts,
                    pendingDeclines = model.transferAcceptModel.pendingDeclines,
                    transferAcknowledgementStates = model.transferAcceptModel.acknowledgedAcknowledgements,
                    showAcknowledgementErrors = model.transferAcceptModel.showAcknowledgementErrors,
                    excludedContentIds = model.removedPromptIds + model.removedIngestionIds,
                )
            }
            .share()

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)

        // The adapter check turns this into one-time setup per view. Later onStart calls skip it
        // and don't stack more listeners.
        if (recycler.adapter == null) {
            recycler.adapter = epoxyController.adapter

            // Asks presenter.loadMoreVertically near the end of the list, using a threshold of 3.
            recycler.attachLoadMoreListener(threshold = 3) {
                presenter.loadMoreVertically()
            }

            recycler.attachViewShownListener(
                epoxyModelObservable.map { (_, epoxyModels) -> epoxyModels },
                this,
            ) { model -> analytics.onShown(model) }

            recycler.scrollToTopOnNewItems(
                lifecycleOwner = this,
                positionThreshold = 3,
            )
        }

        epoxyModelObservable
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { (model, epoxyModels: List<EpoxyModel<*>>) ->

                    val (output, _, _, _, user) = model
                    // output and user are the first and fifth components of the model.
                    val state = output.state

                    // The refresh spinner is shown only while the state is Loading.
                    requireView().findViewById<RateLimitedSwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = (state is MyTicketsBuzzfeedState.Loading)

                    epoxyController.setModels(epoxyModels)

                    startPostponedEnterTransition()

                    val topLevel = output.topLevelResponses.firstOrNull()
                    val topLevelData = topLevel?.data

                    // isEmptyState is true for the None state, or when the first top-level
                    // response's data id is missing or empty. noContent is true when that data's
                    // content is null or empty, which includes having no top-level response at
                    // all.
                    val isEmptyState = (state is MyTicketsBuzzfeedState.None) || topLevelData?.id.isNullOrEmpty()
                    val noContent = topLevelData?.data?.content.isNullOrEmpty()

                    if (SGEnvironment.isDevBuild() && state is MyTicketsBuzzfeedState.Error) {
                        // Print the error in dev builds
                        state.throwable.printStackTrace()
                    }

                    val isError = state is MyTicketsBuzzfeedState.Error

                    // Only an Error state whose throwable counts as unauthorized sets this. Every
                    // other state gives false.
                    val isUnauthorized = (state as? MyTicketsBuzzfeedState.Error)?.throwable?.let {
                        GalroTroGsonUtils.isUnauthorized(it, ApiErrorsResponseApiError::class.java)
                    } ?: false

                    // An unauthorized error while a user is present logs out with false and shows
                    // the logged-out state. A LOGGED_OUT user goes straight to that state.
                    if (isUnauthorized && user != null) {
                        authLogoutController.logOut(false)

                        requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view).transitionTo(msvNotLoggedInId)
                    } else if (user == AuthUser.LOGGED_OUT) {
                        requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view).transitionTo(msvNotLoggedInId)
                    } else {
                        val multiStateView = requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
                        // With no id and no content, an error shows the network-error layout and
                        // any other state shows loading. With an id but no content, an error shows
                        // the network-error layout and any other state shows no-tickets. When
                        // content exists, the list stays and an error only adds the network-issue
                        // message.
                        when {
                            isEmptyState -> {
                                if (isError) {
                                    multiStateView.transitionTo(R.layout.sg_msv_error_network)
                                } else if (noContent) {
                                    multiStateView.transitionTo(R.layout.sg_msv_content_state_content_loading)
                                } else {
                                    multiStateView.resetToContent()
                                }
                            }
                            noContent -> {
                                if (isError) {
                                    multiStateView.transitionTo(R.layout.sg_msv_error_network)
                                } else {
                                    multiStateView.transitionTo(msvNoTicketsId)
                                }
                            }
                            else -> {
                                multiStateView.resetToContent()
                                if (isError) showError(R.string.sg_error_network_issue)
                            }
                        }
                    }
                },
                { crashReporter.failsafe(it) },
            )
    }

    override fun createInitialState(): Parcelable? {
        // The fragment keeps no initial state.
        return null
    }

    public fun scrollToTop() {
        // layoutManager must be initialized, which happens in onViewCreated.
        layoutManager.startSmoothScroll(TopSmoothScroller(requireContext()))
    }

    public companion object {
        public fun newInstance(): MyTicketsBuzzfeedFragment {
            return MyTicketsBuzzfeedFragment()
        }
    }
}
