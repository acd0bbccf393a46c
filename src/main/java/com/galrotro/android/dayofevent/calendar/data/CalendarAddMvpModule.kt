/*
 * Dagger module that builds the calendar integration presenter from the store, two scheduler
 * factories, calendar preferences and the feature delegate, all taken from the graph. Callers ask
 * only for the CalendarIntegrationPresenter interface, so this binding is the one place that picks
 * the concrete implementation.
 */
package com.galrotro.android.dayofevent.calendar.data

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenterImpl
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

@Module
class CalendarAddMvpModule {

    @Provides
    @MvpHostScope
    fun providePresenter(
        calendarStore: CalendarStore,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
        calendarPreferences: CalendarPreferences,
        calendarFeatureDelegate: CalendarFeatureDelegate
    ): CalendarIntegrationPresenter {
        // Arguments follow the order of the implementation's constructor, and both scheduler
        // factories are handed over, not just one.
        return CalendarIntegrationPresenterImpl(
            calendarStore,
            rxSchedulerFactory,
            rxSchedulerFactory2,
            calendarPreferences,
            calendarFeatureDelegate
        )
    }
}
