package com.galrotro.android.utilities

import java.util.Date
import javax.inject.Inject

/**
 * Gives the current time; injected where code needs "now", so that it can be set in one place.
 */
class DateFactory @Inject constructor() {
    /**
     * A new Date on each call, set to the current time.
     */
    fun now(): Date = Date()
}
