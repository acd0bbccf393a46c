package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

@Module
class EventTicketsFragmentModule {
    /**
     * One controller instance per MVP host scope, so the host's views share its state.
     */
    @Provides
    @MvpHostScope
    fun provideEventTicketsTransferSellController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        authLoginController: AuthLogoutController,
        transferCancelAnalytics: TransferCancelAnalytics
    ) = EventTicketsTransferSellControllerImpl(
        coreGalroTroApi,
        rxSchedulerFactory,
        logger,
        authLoginController,
        transferCancelAnalytics,
    )

    /**
     * One thread at a time keeps Epoxy model transforms serialized and off the main thread;
     * the scope keeps one executor per host, whose thread ends while idle and starts again for new
     * work, so none is left running after the host.
     */
    @Provides
    @EpoxyTransformer
    @MvpHostScope
    fun provideEpoxyTransformerScheduler(): Scheduler {
        return ScheduledThreadPoolExecutor(1, ThreadFactory {
            // A named thread makes this work easy to pick out in thread dumps.
            Thread(it, "EventTicketsEpoxyTransformerScheduler")
        })
            .apply { setKeepAliveTime(1, TimeUnit.SECONDS); allowCoreThreadTimeOut(true) }
            .let(Schedulers::from)
    }
}
