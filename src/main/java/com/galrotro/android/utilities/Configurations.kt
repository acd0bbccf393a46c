/*
 * Gives the configuration's preferred locale: the first list entry on API 24 and later, otherwise
 * the legacy single locale.
 */
package com.galrotro.android.utilities

import android.content.res.Configuration
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import java.util.Locale

val Configuration.preferredLocale: Locale
    get() =
        if (SDK_INT >= Build.VERSION_CODES.N) {
            this.locales[0]
        } else {
            @Suppress("DEPRECATION")
            this.locale
        }
