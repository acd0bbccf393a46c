/*
 * Broadcasts picked calendar ids as Long values to current subscribers.
 */
package com.galrotro.android.dayofevent.calendar

import com.jakewharton.rxrelay2.PublishRelay

class CalendarSelectNotifier {
    val onCalendarSelected = PublishRelay.create<Long>()
}
