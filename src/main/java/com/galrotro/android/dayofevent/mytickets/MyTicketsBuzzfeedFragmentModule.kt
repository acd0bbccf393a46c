/*
 * Provides the ingestions, prompt and transfer-accept controllers of the My Tickets screen by
 * calling their constructors with dependencies taken from the enclosing graph. Each provider
 * carries the MVP host scope, so everything injected from one subcomponent shares a single
 * instance of each controller, and a new subcomponent builds new ones.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

/**
 * The controllers behind the My Tickets screen, one set per screen.
 */
@Module
internal class MyTicketsBuzzfeedFragmentModule {
    /**
     * Gets only the core API and the crash reporter; it is handed no scheduler or logger here.
     */
    @Provides
    @MvpHostScope
    fun provideIngestionsController(
        coreGalroTroApi: CoreGalroTroApi,
        crashReporter: CrashReporter,
    ): MyTicketsIngestionsController = MyTicketsIngestionsController(coreGalroTroApi, crashReporter)

    /**
     * Only wires the prompt analytics and the compat prompt client, both found elsewhere in the
     * graph.
     */
    @Provides
    @MvpHostScope
    fun providePromptsController(
        analytics: MyTicketsPromptControllerAnalytics,
        promptClient: DayOfEventCompatPromptClient,
    ): MyTicketsPromptController = MyTicketsPromptController(analytics, promptClient)

    /**
     * The accept controller alone also needs a scheduler factory, logger and logout controller,
     * passed positionally in its constructor order.
     */
    @Provides
    @MvpHostScope
    fun provideMyTicketsTransferAcceptController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        acceptDeclineAnalytics: TransferAcceptDeclineAnalytics,
        authLogoutController: AuthLogoutController,
    ): MyTicketsTransferAcceptController = MyTicketsTransferAcceptController(
        coreGalroTroApi,
        rxSchedulerFactory,
        logger,
        acceptDeclineAnalytics,
        authLogoutController,
    )
}
