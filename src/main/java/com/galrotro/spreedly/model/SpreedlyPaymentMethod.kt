/*
 * Holds a payment method as Gson reads it from the vault's JSON or writes it into an update; every
 * field is nullable and stays null when the JSON leaves it out.
 */
package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * A payment method kept in the vault, as it answers with it (and as an update sends it).
 */
class SpreedlyPaymentMethod {
    @SerializedName("token") var token: String? = null
    @SerializedName("first_name") var firstName: String? = null
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("address1") var address1: String? = null
    @SerializedName("address2") var address2: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("state") var state: String? = null
    @SerializedName("zip") var zip: String? = null
    @SerializedName("country") var country: String? = null
    @SerializedName("month") var month: Int? = null
    @SerializedName("year") var year: Int? = null
    /**
     * Only the last four digits come back, because this class has no field for a full card number.
     */
    @SerializedName("last_four_digits") var lastFourDigits: String? = null
    @SerializedName("card_type") var cardType: SpreedlyCardType? = null
    /**
     * Filled with the vault's reasons when it rejects this method.
     */
    @SerializedName("errors") var errors: List<SpreedlyVaultError>? = null
}
