package com.galrotro.android.dayofevent.mytickets

import android.os.Looper
import android.view.ContextThemeWrapper
import com.galrotro.android.dayofevent.SdkOnApiStub
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenterImpl
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.mvp.OnNavigationClickEvent
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Tickets for a signed-in user: the presenter as the screen's modules build it on the SDK's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyTicketsFromApiTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stand = SdkOnApiStub(app)
    private val sdk = stand.sdk

    @After
    fun tearDown() = stand.shutdown()

    private val models = mutableListOf<MyTicketsViewModel>()

    private val view = object : MyTicketsView {
        override fun setModel(viewModel: MyTicketsViewModel) { models += viewModel }
        override fun showError(error: Throwable) = throw error
        override fun launchLink(url: String) {}
        override fun resolveString(stringId: Int) = ""
        override fun launchDeeplink(url: String) {}
        override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {}
        override fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {}
        override fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {}
        override fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {}
        override fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {}
        override fun setHistoryIconVisibility(show: Boolean) {}
    }

    private val destinations = mutableListOf<Any?>()

    private val presenter = MyTicketsPresenterImpl(
        sdk.myTicketsRepository(),
        sdk.myTicketsBuzzfeedController(),
        stub<DayOfEventNavigator> { method, args -> if (method == "navigateToFragment") destinations += args[0]; null },
        sdk.networkStatusService(),
        MyTicketsIngestionsController(sdk.coreGalroTroApi(), sdk.crashReporter()),
        MyTicketsPromptController(stub(), stub()),
        MyTicketsTransferAcceptController(sdk.coreGalroTroApi(), sdk.rxSchedulerFactory(), sdk.logger(), stub(), sdk.authLogoutController()),
        sdk.authController(),
        sdk.dayOfEventUpdateNotifier(),
        sdk.transitions(),
        sdk.rxSchedulerFactory2(),
    )

    /** The event cards of the list that the screen shows for the latest model. */
    private fun cardsShown(): List<MyTicketsBuzzfeedContentEventTicketsPointer> {
        shadowOf(Looper.getMainLooper()).idle()
        val model = models.last()
        return MyTicketsEpoxyTransformer(app, stub()).convert(
            model.output,
            pendingAccepts = model.transferAcceptModel.pendingAccepts,
            pendingDeclines = model.transferAcceptModel.pendingDeclines,
            transferAcknowledgementStates = model.transferAcceptModel.acknowledgedAcknowledgements,
            showAcknowledgementErrors = model.transferAcceptModel.showAcknowledgementErrors,
            excludedContentIds = model.removedPromptIds + model.removedIngestionIds,
        ).filterIsInstance<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_>().map { it.data() }
    }

    private fun eventsShown() = cardsShown().map { it.data.eventId }

    @Test
    fun theUsersUpcomingEventsAreListedAndAPullToRefreshShowsTheServersNewList() {
        presenter.bind(view)
        assertEquals(listOf("5301", "5318"), eventsShown())

        // The tickets of the second event are gone on the server (sold elsewhere): a refresh drops it.
        stand.api.events.remove(1)
        presenter.reload()
        assertEquals(listOf("5301"), eventsShown())
    }

    @Test
    fun tappingAnEventOpensItsTickets() {
        presenter.bind(view)
        val card = cardsShown().first()

        // What the list's card does when tapped (MyTicketsBuzzfeedFragment's listener).
        val cardView = MyTicketsBuzzfeedEventTicketsPointerCompactView(ContextThemeWrapper(app, R.style.SgSdkTheme)).apply { data = card }
        presenter.onNavigationClick(OnNavigationClickEvent(cardView, false))

        assertEquals(listOf(DayOfEventFragmentDestination.EventTickets.Home(card)), destinations)
    }
}
