/*
 * Dagger module that builds the My Tickets presenter by passing eleven injected dependencies to
 * MyTicketsPresenterImpl and exposing it only as MyTicketsPresenter. Each parameter is resolved
 * from the Dagger graph when the presenter is first requested.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transitions.GalroTroTransitions
import dagger.Module
import dagger.Provides

/**
 * Internal keeps this module visible only within its Kotlin module.
 */
@Module
internal class MyTicketsMvpModule {
    /**
     * Scoped, so one presenter instance is reused for the lifetime of the component that carries
     * MvpHostScope.
     */
    @Provides
    @MvpHostScope
    fun providePresenter(
        myTicketsRepository: MyTicketsRepository,
        buzzfeedController: MyTicketsBuzzfeedController,
        dayOfEventNavigator: DayOfEventNavigator,
        networkStatusService: NetworkStatusService,
        ingestionsController: MyTicketsIngestionsController,
        promptController: MyTicketsPromptController,
        transferAcceptController: MyTicketsTransferAcceptController,
        authController: AuthController,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        transitions: GalroTroTransitions,
        rxSchedulerFactory: RxSchedulerFactory2
    ): MyTicketsPresenter {
        // Arguments are positional, so their order must follow the parameter order of
        // MyTicketsPresenterImpl's constructor.
        return MyTicketsPresenterImpl(
            myTicketsRepository,
            buzzfeedController,
            dayOfEventNavigator,
            networkStatusService,
            ingestionsController,
            promptController,
            transferAcceptController,
            authController,
            dayOfEventUpdateNotifier,
            transitions,
            rxSchedulerFactory
        )
    }
}
