package com.galrotro.android.dayofevent.calendar

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * The injector of the calendar routing screen, or null when the app registered none.
 */
fun getCalendarRoutingInjector(context: Context): CalendarViewInjector? =
    GalroTroDaggerUtils.getViewComponent(context, CalendarViewInjector.COMPONENT_NAME) as? CalendarViewInjector
