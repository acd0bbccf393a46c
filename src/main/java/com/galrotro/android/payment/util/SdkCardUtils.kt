/*
 * Maps a card brand to the string resource of its display name, and gives a missing brand a
 * resource of its own.
 */
package com.galrotro.android.payment.util

import androidx.annotation.StringRes
import com.galrotro.android.payment.mvp.R
import com.galrotro.api.model.checkout.PaymentMethodCardType

object SdkCardUtils {
    /**
     * The name of a card brand, to show beside the card's last four digits.
     */
    @JvmStatic
    @StringRes
    fun getCardTypeStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
        PaymentMethodCardType.VISA -> R.string.sge_card_type_visa
        PaymentMethodCardType.MASTERCARD -> R.string.sge_card_type_mastercard
        PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.sge_card_type_american_express
        PaymentMethodCardType.DISCOVER -> R.string.sge_card_type_discover
        // A null brand still gets a name, so callers can label a card whose brand is unknown
        // without checking for null first.
        null -> R.string.sge_card_type_unknown
    }
}
