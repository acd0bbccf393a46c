/*
 * Presents the My Tickets feed: it merges stored and network feed pages, transfer, prompt and
 * ingestion state and the signed-in user into a single view model that the view renders.
 * Construction subscribes to day-of-event update signals and requests the first update. start()
 * binds the model stream, reconnection reloads, history icon visibility, throttled navigation taps
 * and ingestion refetching, and stop() turns refetching off again. User actions such as card taps,
 * prompt answers and transfer decisions are passed to the matching controller or navigator, and
 * results go back to the view through sendToView.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import arrow.core.getOrElse
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsRefetcher
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.content.GenericContent
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Paging calls from BuzzfeedPaginatedController are delegated to buzzfeedController, so the view
 * can page the same feed that this presenter reads from buzzfeedController.output.
 */
class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepository,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    internal val transitions: GalroTroTransitions,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<MyTicketsView>(rxSchedulerFactory.main()),
    MyTicketsPresenter,
    BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> by buzzfeedController {

    /**
     * Its active flag follows the presenter lifecycle: set true at the end of start() and false in
     * stop().
     */
    private val ingestionsRefetcher = MyTicketsIngestionsRefetcher(buzzfeedController)
    /**
     * Collects navigation taps so that subscribeToNavigationClickEvents can throttle them before
     * any navigation happens.
     */
    private val onNavigationClickEventRelay = PublishRelay.create<OnNavigationClickEvent>()

    init {
        // Each update signal reloads the ingestion and prompt controllers on the io scheduler, so
        // reload() reaches them through the notifier rather than by direct calls.
        dayOfEventUpdateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe {
                ingestionsController.onReload()
                promptController.onReload()
            }

        // Requests an update as soon as the presenter is built, before start() binds the view.
        reload()
    }

    /**
     * Accept and decline outcomes, whether success or error, all reload the feed before telling
     * the view. Opening a paid transfer only forwards to the view and does not reload.
     */
    private val transferListener = object : MyTicketsTransferAcceptController.Listener {
        override fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferAcceptSuccess(content) }
        }

        override fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferAcceptError(content) }
        }

        override fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferDeclineSuccess(content) }
        }

        override fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferDeclineError(content) }
        }

        override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
            sendToView { it.openPaidTransferAccept(content) }
        }
    }

    override fun start() {
        super.start()

        // The storage and network streams must each emit once before anything merged is produced.
        // After that, each new value from either side is merged again with the other side's latest
        // value.
        val buzzfeedWithStored = Observables.combineLatest(
            myTicketsRepository.stored,
            buzzfeedController.output,
            ::mergeStorageAndNetwork
        )

        val transferAccept = transferAcceptController.model()
        val removedPromptIds = promptController.removedPromptIds()
        val removeIngestionIds = ingestionsController.removedIngestionIds()
        // An empty auth value becomes LOGGED_OUT, so this source always emits and never holds back
        // the combined view model.
        val authUser = authController.authUserUpdates().map { it.getOrElse { AuthUser.LOGGED_OUT } }

        // A view model appears only once all five sources have emitted. Any later change in one
        // source rebuilds the model with the latest values of the other four.
        val viewModel = Observables.combineLatest(
            buzzfeedWithStored,
            transferAccept,
            removedPromptIds,
            removeIngestionIds,
            authUser,
            ::MyTicketsViewModel
        )

        // distinctUntilChanged skips a model that equals the previous one, so setModel is not
        // called again for identical state.
        bindToView(
            viewModel.distinctUntilChanged(),
            { view, model -> view.setModel(model) },
            { view, error -> view.showError(error) }
        )

        // Only changes to a connected state trigger a reload. The connectivity state at
        // subscription time is dropped by skip(1).
        val networkStatusDisposable = networkStatusService.statusUpdates()
            .skip(1) // react only to status changes, not the initial status
            .filter { it.isConnected }
            .subscribe {
                reload()
            }
        bind(networkStatusDisposable)

        // The history icon is shown only while the auth stream holds a user, and hidden when it is
        // empty.
        val authUserDisposable = authController.authUserUpdates()
            .map { it.nonEmpty() }
            .subscribe {
                sendToView { view -> view.setHistoryIconVisibility(it) }
            }
        bind(authUserDisposable)

        subscribeToNavigationClickEvents()
        ingestionsRefetcher.setIsActive(true)
    }

    override fun stop() {
        super.stop()
        // Stops ingestion refetching while the presenter is stopped. start() turns it back on.
        ingestionsRefetcher.setIsActive(false)
    }

    /**
     * Picks which feed output the view sees. Stored data is shown with the network's state until
     * the network has usable content, so a loading or failed reload does not blank the screen.
     */
    private fun mergeStorageAndNetwork(
        storage: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        network: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // Network data counts only when the first top-level response has a non-empty id. Without
        // it, storage is shown, but with the network state, so the view still shows loading or
        // error.
        val hasNetworkData = network.topLevelResponses.firstOrNull()?.data?.id.isNullOrEmpty().not()
        if (!hasNetworkData) {
            return storage.copy(state = network.state)
        }

        // In settled or paging states the network output wins outright, even if its content is
        // empty.
        return when (network.state) {
            is MyTicketsBuzzfeedState.None,
            is MyTicketsBuzzfeedState.Complete,
            is MyTicketsBuzzfeedState.ErrorLoadingMore,
            is MyTicketsBuzzfeedState.NoMoreNext -> network
            is MyTicketsBuzzfeedState.Loading,
            is MyTicketsBuzzfeedState.ErrorReloading -> {
                // While loading or after a failed reload, the network output is used only if it
                // already has content. Example: state Loading with a response id but empty content
                // gives storage.copy(state = Loading).
                val networkDataExists = network.topLevelResponses.firstOrNull()?.data?.data?.content.isNullOrEmpty().not()
                if (networkDataExists) {
                    network
                } else {
                    storage.copy(state = network.state)
                }
            }
        }
    }

    /**
     * Reloads go through the notifier, which in turn feeds the subscription made in init.
     */
    override fun reload() {
        dayOfEventUpdateNotifier.update()
    }

    override fun onClick(screen: DayOfEventScreen) {
        navigator.navigate(screen)
    }

    /**
     * The tap is only queued here. Navigation happens in the throttled subscription.
     */
    override fun onNavigationClick(event: OnNavigationClickEvent) {
        onNavigationClickEventRelay.accept(event)
    }

    /**
     * A web view action opens its URL, and a null URL does nothing. A route opens the membership
     * card screen when a valid prefetch id can be built. Otherwise it falls back to the route's
     * deeplink path.
     */
    override fun onCardClick(cardView: MyTicketsBuzzfeedCardView) {
        val content = cardView.data
        when (val action = content.data.action) {
            is GenericContent.Item.ItemAction.Action.WebView -> {
                val url = action.meta?.url
                if (url != null) {
                    sendToView { it.launchLink(url) }
                }
            }
            is GenericContent.Item.ItemAction.Action.Route -> {
                val id = Prefetchable.MembershipCardPrefetchable(content).prefetchId()
                if (id is Prefetchable.PrefetchId.Valid) {
                    // The empty callback means this navigation sets up no custom transition.
                    navigator.navigateToFragment(DayOfEventFragmentDestination.MembershipCard(id.value, content)) { _, _ -> }
                } else {
                    val path = action.meta?.path
                    if (path != null) {
                        sendToView { it.launchDeeplink(path) }
                    } else {
                        // With neither a prefetch id nor a path, there is nowhere to go, so the
                        // failure is reported through failsafe instead of being thrown.
                        CrashReporter.crashReporter.failsafe(IllegalArgumentException("Couldn't parse route destination"))
                    }
                }
            }
            // Cards carry only web view and route actions; any other action does nothing.
            else -> {}
        }
    }

    private fun subscribeToNavigationClickEvents() {
        // throttleFirst passes the first tap and drops any others within the next 1000 ms. For
        // example, taps at 0, 400 and 1200 ms lead to navigation at 0 and 1200 ms only.
        val disposable = onNavigationClickEventRelay
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { event ->
                val contentPointer = event.contentPointer
                // Each pointer view type has its own route, and card views reuse onCardClick. Any
                // other pointer type is ignored.
                when (contentPointer) {
                    is MyTicketsBuzzfeedEventTicketsPointerCompactView -> navigateFromCompactView(contentPointer, event.isCustomTicket)
                    is MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView -> navigateFromFeaturedView(contentPointer, event.isCustomTicket)
                    is MyTicketsBuzzfeedCardView -> onCardClick(contentPointer)
                }
            }
        bind(disposable)
    }

    /**
     * Custom tickets postpone the enter transitions of both fragments. Other tickets get a
     * shared-element transition anchored on the tapped view.
     */
    private fun navigateFromCompactView(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean) {
        navigator.navigateToFragment(
            destination = DayOfEventFragmentDestination.EventTickets.Home(view.data),
            callback = { from, to ->
                if (isCustomTicket) {
                    postponeTransition(from, to)
                } else {
                    transitions.setupSharedElementTransition(from, to, view)
                }
            }
        )
    }

    /**
     * Same navigation as the compact view, but for featured pointer views.
     */
    private fun navigateFromFeaturedView(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean) {
        navigator.navigateToFragment(
            destination = DayOfEventFragmentDestination.EventTickets.Home(view.data),
            callback = { from, to ->
                if (isCustomTicket) {
                    postponeTransition(from, to)
                } else {
                    transitions.setupSharedElementTransition(from, to, view)
                }
            }
        )
    }

    override fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion) {
        ingestionsController.dismiss(buzzfeedContentIngestion)
    }

    override fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.onPromptAccept(ticketsBuzzfeedContentPrompt, object : MyTicketsPromptController.Listener {
            override fun launchDeeplink(url: String) {
                sendToView { it.launchDeeplink(url) }
            }
        })
    }

    override fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.onPromptDismiss(ticketsBuzzfeedContentPrompt)
    }

    override fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.accept(buzzfeedContentTransferIncoming, transferListener)
    }

    override fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.decline(buzzfeedContentTransferIncoming, transferListener)
    }

    override fun onLaunchLink(url: String) {
        sendToView { it.launchLink(url) }
    }

    override fun onTransferExplicitAcknowledgementChanged(transfer: MyTicketsBuzzfeedContentTransferIncoming, explicit: Acknowledgement.Explicit, isAcknowledged: Boolean) {
        transferAcceptController.updateAcknowledgedState(transfer, explicit, isAcknowledged)
    }

    /**
     * Postpones both fragments' enter transitions, then sets the transaction's enter, exit,
     * pop-enter and pop-exit animations: the new screen slides up from the bottom and slides back
     * down on pop, while the other screen does not animate.
     */
    internal fun FragmentTransaction.doSlideTransition(from: Fragment, to: Fragment) {
        postponeTransition(from, to)

        setCustomAnimations(
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_nothing,
            R.anim.sg_nothing,
            R.anim.sg_animation_disappears_to_bottom
        )
    }

    /**
     * Both fragments are postponed, so neither starts its enter transition until it is resumed
     * elsewhere.
     */
    internal fun postponeTransition(oldFragment: Fragment, newFragment: Fragment) {
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
