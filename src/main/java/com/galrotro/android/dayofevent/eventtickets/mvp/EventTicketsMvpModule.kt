/*
 * Dagger module that builds the event tickets presenter for each MVP host. It creates a
 * single-threaded executor scheduler under the PresenterViewModel qualifier. It then passes that
 * scheduler, together with repositories, controllers, analytics, venue commerce messaging and
 * platform services, into EventTicketsPresenterImpl. Both bindings are host-scoped, so within one
 * host the presenter and the qualified scheduler are each built once. The presenter receives that
 * same scheduler instance as its viewModelScheduler.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.venue.commerce.domain.boundary.VenueNextAvailabilityResponseMapper
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Module
class EventTicketsMvpModule {

    /**
     * Marks the Scheduler made here so it can be requested apart from unqualified Scheduler
     * bindings; runtime retention follows the javax.inject qualifier convention.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PresenterViewModel

    /**
     * Host-scoped, so one executor is created per host and shared by everything injected with this
     * qualifier there; its one thread ends while idle and starts again for new work, so none is
     * left running after the host.
     */
    @MvpHostScope
    @PresenterViewModel
    @Provides
    fun providePresenterScheduler(): Scheduler {
        // With a core size of 1, queued work runs on one thread, one task at a time, so tasks sent
        // to this scheduler never overlap. The keep-alive is set before allowCoreThreadTimeOut
        // because that call rejects a zero keep-alive; with one second, the thread ends after a
        // second without work. Schedulers.from adapts the executor into an RxJava Scheduler.
        return Schedulers.from(ScheduledThreadPoolExecutor(1, ThreadFactory {
            // Each thread the executor creates gets this fixed name, which makes it easy to pick
            // out in thread dumps and crash traces.
            Thread(it, "EventTicketsPresenterScheduler")
        }).apply { setKeepAliveTime(1, TimeUnit.SECONDS); allowCoreThreadTimeOut(true) })
    }

    /**
     * Host-scoped, so there is one presenter per host. The scheduler parameter must carry the
     * PresenterViewModel qualifier to receive the executor above rather than some other Scheduler
     * binding.
     */
    @MvpHostScope
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        eventTicketAnalytics: EventTicketsAnalytics,
        pdfRepository: PdfRepository,
        widgetsRepository: WidgetsRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        transferSellController: EventTicketsTransferSellControllerImpl,
        marketplaceController: MarketplaceController,
        googlePayPassesRepository: GooglePayPassesRepository,
        locationController: LocationController,
        venueCommerceMessageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>,
        venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>,
        networkStatusService: NetworkStatusService,
        weatherAttribution: WeatherAttribution,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        venueNextAvailabilityResponseMapper: VenueNextAvailabilityResponseMapper,
        crashReporter: CrashReporter,
        logger: Logger,
        rxSchedulerFactory: RxSchedulerFactory2,
        @PresenterViewModel scheduler: Scheduler
    ): EventTicketsPresenter {
        // Named arguments map several parameters onto constructor parameters with different names:
        // the message dispatcher becomes dispatchVenueCommerceMessage, the response mapper becomes
        // venueNextAvailabilityMapper and the qualified scheduler becomes viewModelScheduler.
        // Renaming either side means updating both.
        return EventTicketsPresenterImpl(
            eventTicketsRepository = eventTicketsRepository,
            analytics = eventTicketAnalytics,
            pdfRepository = pdfRepository,
            widgetsRepository = widgetsRepository,
            dayOfEventNavigator = dayOfEventNavigator,
            transferSellController = transferSellController,
            marketplaceController = marketplaceController,
            googlePayPassesRepository = googlePayPassesRepository,
            locationController = locationController,
            dispatchVenueCommerceMessage = venueCommerceMessageDispatcher,
            venueCommercePropsFactory = venueCommercePropsFactory,
            networkStatusService = networkStatusService,
            weatherAttribution = weatherAttribution,
            scheduleBrightnessHelper = scheduleBrightnessHelper,
            venueNextAvailabilityMapper = venueNextAvailabilityResponseMapper,
            crashReporter = crashReporter,
            logger = logger,
            rxSchedulerFactory = rxSchedulerFactory,
            viewModelScheduler = scheduler
        )
    }
}
