/*
 * Declares injection into the routing activity and exposes this interface's canonical name.
 */
package com.galrotro.android.dayofevent.calendar

interface CalendarViewInjector {
    fun inject(activity: CalendarCustomRoutingActivity)
    companion object {
        @JvmField
        val COMPONENT_NAME: String = CalendarViewInjector::class.java.canonicalName!!
    }
}
