package com.galrotro.android.common

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager

import androidx.core.os.ConfigurationCompat

import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import java.util.Locale

import kotlin.jvm.JvmStatic

internal object PhoneNumbers {

    /**
     * Formats a phoneNumber for API with the country code of the current device
     * @return original `phoneNumber` if unable to format
     */
    @JvmStatic
    fun formatPhoneNumberForApi(context: Context, phoneNumber: String): String {
        // Returns an E.164 string such as "+12125551234" when parsing succeeds, otherwise the
        // input unchanged.
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, phoneCountryCode(context))
            ?: phoneNumber
    }

    /**
     * Formats a phoneNumber for display with the country code of the current device
     * @return original `phoneNumber` if unable to format
     */
    @JvmStatic
    fun formatPhoneNumberForDisplay(context: Context, phoneNumber: String): String {
        return PhoneNumberUtils.formatNumber(phoneNumber, phoneCountryCode(context)) ?: phoneNumber
    }

    /**
     * Formats a phoneNumber for API with default locale
     * @return original `phoneNumber` if unable to format
     */
    @JvmStatic
    fun formatPhoneNumberWithDefaultLocale(
        phoneNumber: String,
    ): String {
        // Uses the JVM default locale's country instead of the network country, so the result can
        // differ from formatPhoneNumberForApi.
        return PhoneNumberUtils.formatNumberToE164(
            /* rawPhoneNumber = */ phoneNumber,
            /* defaultCountryIso = */ Locale.getDefault().country,
        ) ?: phoneNumber
    }

    @JvmStatic
    fun getPhoneFormattingTextWatcher(
        context: Context,
    ): PhoneNumberFormattingTextWatcher {
        // The watcher formats as the user types, using the same country that
        // formatPhoneNumberForDisplay uses.
        return PhoneNumberFormattingTextWatcher(phoneCountryCode(context))
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    private fun phoneCountryCode(context: Context): String {
        // The network country comes from the cell network, so it follows where the device is
        // rather than the SIM or the locale.
        val networkCountryIso = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkCountryIso

        return if (networkCountryIso.isNotNullOrEmpty()) {
            // ISO country codes arrive lowercase from TelephonyManager, and Locale.ROOT keeps the
            // uppercasing independent of the device language.
            networkCountryIso.toUpperCase(Locale.ROOT)
        } else {
            // With no telephony service or network country, this falls back to the first
            // configured locale's country, then to US.
            ConfigurationCompat.getLocales(context.resources.configuration)[0].country
                ?: Locale.US.country
        }
    }
}
