/*
 * Maps a raw card number to a brand by testing each constant's regex in declaration order,
 * returning the first match or null.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern

/**
 * Represents the possible credit card types. getCardType returns null when a type can't be determined
 */
enum class PaymentMethodCardType(
    private val pattern: Pattern
) {
    @SerializedName("master") MASTERCARD(Pattern.compile("^5[1-5][0-9]{14}$")),
    @SerializedName("visa") VISA(Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$")),
    @SerializedName("american_express") AMERICAN_EXPRESS(Pattern.compile("^3[47][0-9]{13}$")),
    @SerializedName("discover") DISCOVER(Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"));

    fun isOfType(inputCardNumber: String): Boolean {
        // matches() must cover the whole input, so "4111111111111111" is VISA while "4111 1111
        // 1111 1111" matches no type.
        return pattern.matcher(inputCardNumber).matches()
    }

    companion object {
        @JvmStatic
        fun getCardType(input: String): PaymentMethodCardType? {
            return values().firstOrNull { it.isOfType(input) }
        }
    }
}
