package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * A card as it is sent to the vault. [data] (the metadata stored with the payment method) and
 * [email] travel beside the card in the create request, not inside it.
 */
class SpreedlyCreditCard(
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("number") var number: String? = null,
    @Transient var email: String? = null,
    @SerializedName("month") var month: Int? = null,
    @SerializedName("year") var year: Int? = null,
    @SerializedName("verification_value") var verificationValue: String? = null,
    @SerializedName("card_type") var cardType: SpreedlyCardType? = null,
    @SerializedName("address1") var address1: String? = null,
    @SerializedName("address2") var address2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("zip") var zip: String? = null,
    @SerializedName("country") var country: String? = null,
) {
    /**
     * Transient, so Gson leaves it out of credit_card; the create request carries it in its own
     * data field beside the card, as it does email. Serializing it here would nest the metadata
     * inside the card.
     */
    @Transient
    var data: Any? = null
}
