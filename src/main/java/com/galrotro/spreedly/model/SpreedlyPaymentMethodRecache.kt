package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * The recache request: the card carrying the verification value to keep again.
 */
class SpreedlyPaymentMethodRecache {
    /**
     * Sent under credit_card; the card's Transient email and data stay out.
     */
    @SerializedName("credit_card") var card: SpreedlyCreditCard? = null
}
