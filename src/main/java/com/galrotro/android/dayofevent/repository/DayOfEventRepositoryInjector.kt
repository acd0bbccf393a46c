/*
 * Injection contract that hands dependencies to the my-tickets, event-tickets and membership-cards
 * fetch workers and exposes the header and widget image prefetchers, on top of the scheduler
 * injector it extends.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector

interface DayOfEventRepositoryInjector : RxSchedulerFactory2Injector {
    fun inject(worker: MyTicketsFetchWorker)

    fun inject(worker: EventTicketsFetchWorker)

    fun inject(worker: MembershipCardsFetchWorker)

    fun headerImageCache(): HeaderImagePrefetcher

    fun widgetImageCache(): WidgetsImagePrefetcher

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, so the non-null assertion
         * holds for this top-level interface.
         */
        val COMPONENT_NAME: String = DayOfEventRepositoryInjector::class.java.canonicalName!!
    }
}
