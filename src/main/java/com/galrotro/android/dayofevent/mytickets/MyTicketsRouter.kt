package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.content.Intent

/**
 * Screens outside the SDK that an incoming transfer may need first; null when the host has none.
 */
interface MyTicketsRouter {
    /**
     * Return null when the host has no such screen; the same goes for phone.
     */
    fun emailVerificationIntent(context: Context): Intent?

    fun phoneVerificationIntent(context: Context): Intent?
}
