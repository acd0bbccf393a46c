package com.galrotro.android.payment.model

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.spreedly.model.SpreedlyCardType

/**
 * A payment card as the user entered it (number and verification) or as it is stored (vault token
 * and last four digits), with its billing address.
 */
class Card {
    /**
     * Plain public fields for Java callers; nothing enforces which of the entered or stored forms
     * is filled.
     */
    @JvmField var cardNumber: String? = null
    @JvmField var verification: String? = null
    @JvmField var expirationMonth: String? = null
    @JvmField var expirationYear: String? = null
    @JvmField var cardType: PaymentMethodCardType? = null
    @JvmField var lastFourDigits: String? = null
    @JvmField var vaultToken: String? = null
    @JvmField var sandbox: Boolean = false
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var address1: String? = null
    @JvmField var address2: String? = null
    @JvmField var city: String? = null
    @JvmField var state: String? = null
    @JvmField var postalCode: String? = null
    @JvmField var country: String? = null

    companion object {
        /**
         * The vault's name of a card brand; null when there is no brand.
         */
        @JvmStatic
        fun getSpreedlyCardType(cardType: PaymentMethodCardType?): SpreedlyCardType? = when (cardType) {
            PaymentMethodCardType.VISA -> SpreedlyCardType.VISA
            PaymentMethodCardType.MASTERCARD -> SpreedlyCardType.MASTERCARD
            PaymentMethodCardType.AMERICAN_EXPRESS -> SpreedlyCardType.AMEX
            PaymentMethodCardType.DISCOVER -> SpreedlyCardType.DISCOVER
            null -> null
        }
    }
}
