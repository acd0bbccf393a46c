/*
 * Supplies US-dollar NumberFormat instances held per thread, since NumberFormat is not
 * thread-safe; one formatter drops cents, the other shows up to two fraction digits, and both
 * group thousands.
 */
package com.galrotro.android.utilities

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal object CurrencyFormatting {

    @JvmStatic
    val noDecimalCurrencyFormat: NumberFormat
        get() = noDecimalCurrency.get()

    @JvmStatic
    val decimalCurrencyFormat: NumberFormat
        get() = decimalCurrency.get()

    /**
     * Formatting zero without decimals and stripping every '0' leaves only the symbol and any
     * spacing, e.g. "$0" becomes "$".
     */
    val currencyPrefix: CharSequence
        get() = noDecimalCurrencyFormat
            .format(0)
            .replace("0", "")

    private val noDecimalCurrency = object : ThreadLocal<NumberFormat>() {
        override fun initialValue(): NumberFormat {
            return NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(Locale.US)
                maximumFractionDigits = 0 // hide cents
                isGroupingUsed = true
            }
        }
    }

    private val decimalCurrency = object : ThreadLocal<NumberFormat>() {
        override fun initialValue(): NumberFormat {
            return NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(Locale.US)
                maximumFractionDigits = 2 // show cents
                isGroupingUsed = true
            }
        }
    }
}
