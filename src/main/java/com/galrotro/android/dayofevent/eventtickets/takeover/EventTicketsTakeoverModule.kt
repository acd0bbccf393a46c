/*
 * Dagger module that builds the takeover presenter from the graph's repository and scheduler
 * factory, plus the shouldCheck flag fixed when the module is created; MvpHostScope keeps one
 * presenter per scope.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

@Module
internal class EventTicketsTakeoverModule(val shouldCheck: Boolean) {
    @MvpHostScope
    @Provides
    fun provideEventTicketsTakeoverPresenter(
        myTicketsRepository: MyTicketsRepository,
        rxSchedulerFactory: RxSchedulerFactory2
    ): EventTicketsTakeoverPresenter {
        return EventTicketsTakeoverPresenter(shouldCheck, myTicketsRepository, rxSchedulerFactory)
    }
}
