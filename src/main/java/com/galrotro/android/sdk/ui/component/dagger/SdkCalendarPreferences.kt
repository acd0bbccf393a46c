package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences

/**
 * The calendar choices of the SDK's user, kept while the SDK runs.
 */
internal class SdkCalendarPreferences : CalendarPreferences {
    /**
     * Held in memory only. The chosen calendar and the integration flag reset to null and false
     * when the process ends.
     */
    override var userCalendarId: Long? = null
    override var isCalendarIntegrationEnabled: Boolean = false
}
