package com.galrotro.android.ui

/**
 * Process-wide theme holder; it must be set before any UI calls requireTheme.
 */
object SdkTheme {
    var theme: Int? = null
        set

    /**
     * Throws IllegalArgumentException while theme is still null.
     */
    fun requireTheme(): Int {
        return requireNotNull(theme) {
            "Day of Event theme not set, this is likely due to an SDK misconfiguration. " +
                    "Be sure to set the Day of Event theme before initializing the DoE UI"
        }
    }
}
