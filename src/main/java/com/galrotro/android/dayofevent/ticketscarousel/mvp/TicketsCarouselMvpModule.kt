/*
 * Dagger module that builds the tickets carousel presenter from the event tickets and PDF
 * repositories, the navigator, the brightness helper and the Rx scheduler factory. The presenter
 * is scoped to the MVP host, so one instance is shared within that scope.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class TicketsCarouselMvpModule {

    /**
     * Callers see only the presenter interface, and named arguments tie each dependency to its
     * constructor parameter.
     */
    @MvpHostScope
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        pdfRepository: PdfRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        screenBrightnessHelper: ScheduleBrightnessHelper,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): TicketsCarouselPresenter {
        return TicketsCarouselPresenterImpl(
            eventTicketsRepository = eventTicketsRepository,
            pdfRepository = pdfRepository,
            dayOfEventNavigator = dayOfEventNavigator,
            screenBrightnessHelper = screenBrightnessHelper,
            rxSchedulerFactory = rxSchedulerFactory,
        )
    }
}
