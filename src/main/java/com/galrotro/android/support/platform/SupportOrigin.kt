/*
 * Converts between the API's SupportSource and the app's SupportOrigin; both when expressions are
 * exhaustive, so adding an enum constant forces these mappings to be updated.
 */
package com.galrotro.android.support.platform

import com.galrotro.android.support.api.model.SupportSource

fun SupportSource.toSupportOrigin(): SupportOrigin = when (this) {
    SupportSource.SETTINGS -> SupportOrigin.SETTINGS
}

fun SupportOrigin.toSupportSource(): SupportSource = when (this) {
    SupportOrigin.SETTINGS -> SupportSource.SETTINGS
    // EVENT_TICKETS has no API counterpart, so converting it throws.
    SupportOrigin.EVENT_TICKETS -> throw IllegalArgumentException("There is no corresponding API for SupportOrigin.EVENT_TICKETS to SupportSource")
}

/**
 * Where in the app the user asked for support.
 */
enum class SupportOrigin {
    SETTINGS,
    EVENT_TICKETS,
}
