package com.galrotro.domain.common.model.core

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

import kotlinx.parcelize.Parcelize

/**
 * Class that represents currency `value` for a given `currencyCode`.
 */
@Parcelize
data class CurrencyValue(
    val value: BigDecimal?,
    @SerializedName("currency_code") val currencyCode: String?,
) : Parcelable {

    /**
     * Formatting helper to turn value + currencyCode into a display-ready string.
     *
     * @param maxFractionDigits Configure how many digits can be displayed past the `value`'s decimal point.
     */
    fun displayValue(maxFractionDigits: Int = 2): String? {
        // Uses the device's default locale, so symbols and separators differ by device; e.g.
        // 1234.5 in USD under a US locale gives "$1,234.50".
        val numberFormat = NumberFormat.getCurrencyInstance().apply {
            // A null code falls back to USD; an unrecognised code makes Currency.getInstance
            // throw.
            currency = Currency.getInstance(currencyCode ?: "USD")
            maximumFractionDigits = maxFractionDigits
            isGroupingUsed = true
        }
        // Returns null when value is null, even though a formatter was built.
        return value?.let { numberFormat.format(it) }
    }
}
