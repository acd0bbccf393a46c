package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The calendar in the SDK: an event is added to the calendar that the user picks ([SdkCalendarStore]),
 * after offering to do so for every event; with no calendar on the device, through the system's
 * add-event screen (see the calendar router of [SdkCompatModule]).
 */
@Module
internal class SdkCalendarModule {

    /**
     * Scoped, so every screen of the UI component shares one store.
     */
    @Provides
    @SdkUiScope
    @JvmName("provideCalendarStore\$sdk_release")
    internal fun provideCalendarStore(
        @Named("application_context") context: Context,
        rxSchedulerFactory: RxSchedulerFactory,
        calendarPreferences: CalendarPreferences,
        crashReporter: CrashReporter,
        calendarRouter: CalendarRouter,
    ): CalendarStore = SdkCalendarStore(context, rxSchedulerFactory, calendarPreferences, crashReporter, calendarRouter)

    /**
     * Both flags are fixed at true in the SDK, and no setting here can turn them off.
     */
    @Provides
    @SdkUiScope
    fun provideCalendarFeatureDelegate(): CalendarFeatureDelegate = object : CalendarFeatureDelegate {
        override val isAutoAddEnabled: Boolean = true
        override val isIntegrationAllowed: Boolean = true
    }
}
