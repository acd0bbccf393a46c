package com.galrotro.android.dayofevent.calendar.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A calendar on the device that the user can add events to.
 */
@Parcelize
data class UserCalendarViewModel(
    val calendarId: Long,
    val calendarName: String?,
    val calendarEmail: String?,
) : Parcelable
