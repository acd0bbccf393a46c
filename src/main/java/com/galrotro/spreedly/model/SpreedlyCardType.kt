package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The card brands as the vault names them.
 */
enum class SpreedlyCardType {
    @SerializedName("visa") VISA,
    /**
     * The vault calls Mastercard "master", which differs from the constant's name.
     */
    @SerializedName("master") MASTERCARD,
    @SerializedName("american_express") AMEX,
    @SerializedName("discover") DISCOVER,
}
