/*
 * Drives MyTicketsPresenterImpl against a real MyTicketsBuzzfeedController whose API serves queued
 * pages, a repository holding stored output, and a RecordingView that keeps every model it is
 * given. setUp makes RxJava's io and computation schedulers trampoline, so each fetch finishes
 * inside the bind or reload call that starts it and the test can assert right after. The pages
 * queue must hold one entry per request, in request order, because removeFirst throws once it is
 * empty.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import android.app.Application
import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.list
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.output
import com.galrotro.android.dayofevent.mytickets.MyTicketsTestData.pointer
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.stub
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class MyTicketsPresenterImplTest {

    /**
     * Records every model in arrival order. showError rethrows, so any error handed to the view
     * fails the test. resolveString returns an empty string, and the remaining callbacks do
     * nothing.
     */
    private class RecordingView : MyTicketsView {
        val models = mutableListOf<MyTicketsViewModel>()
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

    /** The pages the server sends, one per request */
    private val pages = ArrayDeque<Single<MyTicketsBuzzfeedResponse>>()

    /**
     * Ignores the input and the url and answers each request with the next queued page.
     */
    private val api = object : MyTicketsBuzzfeedApi {
        override fun getResponse(input: MyTicketsBuzzfeedInput, url: String) = pages.removeFirst()
    }

    /**
     * Answers by method name: authUserUpdates emits a user with id 1, isLoggedIn is true, and any
     * other method returns null.
     */
    private val signedIn: AuthController = stub { method, _ ->
        when (method) {
            "authUserUpdates" -> Observable.just(Option.just(AuthUser(id = 1)))
            "isLoggedIn" -> true
            else -> null
        }
    }

    @Before
    fun setUp() {
        // Trampoline runs the work on the calling thread, so fetches complete synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Clears the scheduler handlers so they do not carry over into other tests.
        RxJavaPlugins.reset()
    }

    /**
     * The same root shape that MyTicketsTestData.output builds, with the lists as the root's
     * content.
     */
    private fun feed(vararg lists: MyTicketsBuzzfeedContentList) =
        MyTicketsBuzzfeedResponse(list("my_tickets", *lists).copy(rawStyleType = null))

    /**
     * Pairs the state's serialized name with the content ids of all inner responses, for example
     * ("NoMoreNext", ["pointer-1", "pointer-2"]).
     */
    private fun shown(model: MyTicketsViewModel): Pair<String, List<String>> =
        model.output.state.serializedName to model.output.innersResponses.flatMap { inner ->
            inner.topLevelResponses.flatMap { response -> response.data.data.content.map { it.id } }
        }

    @Test
    fun theScreenShowsStoredTicketsWhileLoadingOrFailingAndTheFeedOnceLoaded() {
        // Two fetches at the start: the controller's for the signed-in user, then the presenter's reload.
        pages += Single.error(IOException("offline"))
        // Both start-up fetches fail, so bind ends on the stored output; the third page answers
        // the first reload and the empty fourth page answers the second.
        pages += Single.error(IOException("offline"))
        pages += Single.just(feed(list("upcoming", pointer("1"), pointer("2"))))
        pages += Single.just(feed())

        // createDefault gives the relay a value from the start, so the presenter sees the stored
        // tickets as soon as it subscribes.
        val stored = BehaviorRelay.createDefault<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>(
            output(MyTicketsBuzzfeedState.NoMoreNext(), list("upcoming", pointer("stored")))
        )
        val repository = object : MyTicketsRepository {
            override val stored = stored
            // Never emits, so no transfer count reaches the presenter.
            override val transfers: Observable<Int> = Observable.never()
            override fun initialize(application: Application) {}
        }
        val notifier = DayOfEventUpdateNotifierImpl()
        val controller = MyTicketsBuzzfeedController(api, signedIn)
        // As the repository does: every day-of-event update reloads the feed.
        notifier.updates.subscribe { controller.reload() }

        // The last stub returns a trampoline scheduler for any call, which keeps the presenter's
        // own scheduling synchronous too.
        val presenter = MyTicketsPresenterImpl(
            repository,
            controller,
            stub(),
            stub { _, _ -> Observable.never<Any>() },
            MyTicketsIngestionsController(stub(), stub()),
            MyTicketsPromptController(stub(), stub()),
            MyTicketsTransferAcceptController(stub(), stub(), stub(), stub(), stub()),
            signedIn,
            notifier,
            GalroTroTransitions(false),
            stub { _, _ -> Schedulers.trampoline() },
        )
        val view = RecordingView()
        // Binding triggers the two start-up fetches, which consume the two error pages.
        presenter.bind(view)

        // The start's fetches failed: the stored tickets stay, with the error.
        assertEquals("ErrorReloading" to listOf("pointer-stored"), shown(view.models.last()))

        // The reload consumes the third page; view.models holds everything recorded since bind.
        presenter.reload()
        val loaded = view.models.map(::shown)
        // Only presence is checked: somewhere during the reload, Loading was shown with the stored
        // content.
        assertTrue(("Loading" to listOf("pointer-stored")) in loaded)
        assertEquals("NoMoreNext" to listOf("pointer-1", "pointer-2"), loaded.last())

        // A user with no tickets gets an empty feed, not the stored one.
        presenter.reload()
        // The empty fourth page replaces the stored tickets instead of falling back to them.
        assertEquals("NoMoreNext" to emptyList<String>(), shown(view.models.last()))
    }
}
