package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.util.SgTextUtils
import kotlin.jvm.JvmStatic

object CardUtil {
  /**
   * Convert a PaymentMethod to a Card, adding in the verification code via the optional field.
   * @param method payment method to use
   * @param code Verification code to set on the resulting card
   * @return a card with the provided verification code
   */
  @JvmStatic @JvmOverloads
  public fun toCardWithVerificationCode(
    method: PaymentMethod,
    code: String? = null
  ): Card {
    val card = Card()
    card.firstName = method.firstName
    card.lastName = method.lastName
    card.city = method.city
    card.state = method.state
    card.country = method.country
    card.postalCode = method.postalCode
    card.address1 = method.address1
    card.address2 = method.address2
    card.sandbox = method.sandbox
    card.expirationMonth = method.expirationMonth?.toString()
    card.expirationYear = method.expirationYear?.toString()
    card.cardType = method.cardType
    card.lastFourDigits = method.lastFourDigits
    card.vaultToken = method.token
    // An empty or null code leaves verification unset, so a blank entry never overwrites the
    // card's default.
    if (!SgTextUtils.isEmpty(code)) {
      card.verification = code
    }
    return card
  }
}
