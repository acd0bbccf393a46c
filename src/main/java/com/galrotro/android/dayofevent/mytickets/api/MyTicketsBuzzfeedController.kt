/*
 * Wraps a generic feed controller for the "my_tickets" feed and gates it on login state. Every
 * interface member goes to the inner controller except output and the reload overloads. output is
 * a separate relay fed from auth updates. When the user id changes, it either clears the inner
 * controller and emits an empty no-tickets output, or reloads the inner controller and forwards
 * its output. Reload requests are dropped while logged out.
 */
package com.galrotro.android.dayofevent.mytickets.api

import arrow.core.getOrElse
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.BuzzfeedController
import com.galrotro.android.buzzfeed.api.BuzzfeedControllerImpl
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * When the user is logged out we clear the responses and emit an empty output.
 * When logged in we reload the data and then pipe the update stream
 */
class MyTicketsBuzzfeedController private constructor(
    val buzzfeedController: BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    val authController: AuthController
) : BuzzfeedController<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
by buzzfeedController {

    /**
     * Builds the inner controller with an empty root URL, requests on the IO scheduler, and the
     * shared delegates.
     */
    constructor(
        myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
        authController: AuthController
    ) : this(
        BuzzfeedControllerImpl(
            rootUrl = "",
            id = "my_tickets",
            initialInput = MyTicketsBuzzfeedInput(),
            buzzfeedApi = myTicketsBuzzfeedApi,
            requestScheduler = Schedulers.io(),
            buzzfeedStateDelegate = MyTicketsBuzzfeedDelegate.stateDelegate,
            buzzfeedUrlDelegate = MyTicketsBuzzfeedDelegate.urlDelegate,
            buzzfeedResponseDelegate = MyTicketsBuzzfeedDelegate.responseDelegate
        ),
        authController
    )

    /**
     * Replaces the delegated output, so subscribers see the login-gated stream, and BehaviorRelay
     * replays the latest value to them. It must be declared above the init block, because the init
     * block subscribes into it and property initializers run in declaration order.
     */
    override val output: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> =
        BehaviorRelay.create()

    /**
     * The subscription is made at construction and runs for as long as the auth stream emits.
     */
    init {
        // An absent user becomes LOGGED_OUT. Updates are compared by the id string, so two updates
        // for the same id trigger only one reload.
        authController
            .authUserUpdates()
            .map { it.getOrElse { AuthUser.LOGGED_OUT } }
            .distinctUntilChanged { authUser -> authUser.id.toString() }
            .switchMap { authUser ->
                if (authUser == AuthUser.LOGGED_OUT) {

                    // Not logged in, reset all the existing data and re-broadcast the empty response
                    buzzfeedController.clear()

                    // Logged out yields an output with no responses and a NoMoreNext state.
                    Observable.just(MyTicketsBuzzfeedDelegate.noTickets())

                } else {

                    // Yes logged in, ask the original controller to reload and then subscribe to its future stream
                    buzzfeedController.reload()

                    // switchMap drops the previous inner stream whenever the user changes.
                    buzzfeedController.output
                }
            }
            .subscribe(output)
    }

    /**
     * Each reload overload forwards only while logged in.
     */
    override fun reload() {
        if (authController.isLoggedIn()) {
            buzzfeedController.reload()
        }
    }

    override fun reload(input: MyTicketsBuzzfeedInput) {
        if (authController.isLoggedIn()) {
            buzzfeedController.reload(input)
        }
    }

    override fun reload(listId: String) {
        if (authController.isLoggedIn()) {
            buzzfeedController.reload(listId)
        }
    }

    override fun reload(listId: String, input: MyTicketsBuzzfeedInput) {
        if (authController.isLoggedIn()) {
            buzzfeedController.reload(listId, input)
        }
    }
}
