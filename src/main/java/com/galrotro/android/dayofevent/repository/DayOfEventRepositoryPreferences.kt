package com.galrotro.android.dayofevent.repository

/**
 * Values the day-of-event repositories keep between app runs.
 */
interface DayOfEventRepositoryPreferences {
    /** When My Tickets was last fetched in full in the background, in wall-clock millis */
    var successfulLastFetchTimeInSystemMillis: Long
}
