/*
 * Builds intents and text for contacting support. emailIntent makes a send-to intent aimed through
 * a mailto: URI, with recipient, subject and body carried in extras; phoneIntent opens the dialer
 * prefilled with the number's tel URI. getApplicationInfoEmailSuffix assembles a multi-line device
 * report (brand, model, device, app version from AppVersionUtil, locales, the given advertising ID
 * and the package name) meant to be appended to a message body.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import com.galrotro.api.model.toTelUri

object ContactSupportUtils {

    fun emailIntent(
        address: EmailAddress,
        subject: String?,
        body: String?
    ): Intent {
        return Intent(ACTION_SENDTO).apply {
            type = "*/*"
            data = Uri.parse("mailto:")
            // EXTRA_EMAIL expects a string array, so the single raw address is wrapped in one.
            putExtra(EXTRA_EMAIL, arrayOf(address.rawValue))
            putExtra(EXTRA_SUBJECT, subject)
            putExtra(EXTRA_TEXT, body)
        }
    }

    fun phoneIntent(phoneNumber: PhoneNumber): Intent {
        return Intent(ACTION_DIAL, phoneNumber.toTelUri())
    }

    fun getApplicationInfoEmailSuffix(context: Context, advertisingId: String): String {
        return """
                Brand: ${Build.BRAND}
                Model: ${Build.MODEL}
                Device: ${Build.DEVICE}
                Version: ${AppVersionUtil.getVersionName(context)}
                ${getLocalesString(context)}
                Device ID: $advertisingId
                App: ${context.applicationInfo.packageName}
        """.trimIndent()
    }

    @Suppress("DEPRECATION")
    private fun getLocalesString(context: Context): String {
        // API 24 and later report the whole locale list; earlier versions only expose one locale.
        return if (SDK_INT >= Build.VERSION_CODES.N) {
            "Locales: ${context.resources.configuration.locales}"
        } else {
            "Locale: ${context.resources.configuration.locale}"
        }
    }
}
