/*
 * Provides the ticket screenshot screen's presenter, built from the day-of-event navigator, the
 * screenshot image cache and the Rx scheduler factory.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class TicketScreenshotMvpModule {

    /**
     * Scoped to the MVP host, so each component built with this module returns the same presenter
     * instance to every place that injects it.
     */
    @MvpHostScope
    @Provides
    fun providePresenter(
        dayOfEventNavigator: DayOfEventNavigator,
        screenshotImageCache: ScreenshotImageCache,
        rxSchedulerFactory2: RxSchedulerFactory2,
    ): TicketScreenshotPresenter = TicketScreenshotPresenterImpl(dayOfEventNavigator, screenshotImageCache, rxSchedulerFactory2)
}
