/*
 * Holds a style resource id for the whole process. setTheme stores it, and requireTheme returns it
 * or throws IllegalArgumentException while it is still null.
 */
package com.galrotro.android.ui

import androidx.annotation.StyleRes

object SdkTheme {
    var theme: Int? = null
        set

    fun setTheme(@StyleRes theme: Int) {
        this.theme = theme
    }

    fun requireTheme(): Int {
        return requireNotNull(theme) {
            "Day of Event theme not set, this is likely due to an SDK misconfiguration. " +
                    "Be sure to set the Day of Event theme before initializing the DoE UI"
        }
    }
}
