/*
 * Converts between the card models used in the payment flow: the app's Card, the Spreedly vault
 * card, the payment-card view model and the API PaymentMethod. It also maps card-type enums in
 * both directions. Each conversion builds a new target object and copies fields across. Expiration
 * month and year are stored as strings on Card and as numbers elsewhere, so they are converted
 * here.
 */
package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.model.Card
import com.galrotro.android.utilities.LocationUtils
import com.galrotro.android.view.paymentcard.model.PaymentCard
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.util.SgTextUtils
import com.galrotro.spreedly.model.SpreedlyCreditCard

object CardConversionUtils {

@JvmStatic
fun toSpreedlyCard(card: Card): SpreedlyCreditCard = card.run {
  // The expiration strings are parsed with toInt, which throws NumberFormatException on
  // non-numeric text. For example, "07" becomes 7, but "ab" throws.
  val card = SpreedlyCreditCard(
    firstName,
    lastName,
    null,
    cardNumber,
    null,
    expirationMonth?.toInt(),
    expirationYear?.toInt(),
    verification,
    Card.getSpreedlyCardType(cardType),
    address1,
    address2,
    city,
    state,
    postalCode,
    country
  )

  // When the card carries no country, the country code is derived from the state abbreviation and
  // set on the Spreedly card.
  if (SgTextUtils.isEmpty(country)) {
    card.country = LocationUtils.getCountryCodeFromStateAbbreviation(state)
  }

  card
}

@JvmStatic
fun toCard(paymentCard: PaymentCard): Card = paymentCard.run {
  // Only the fields that exist on PaymentCard are copied. Names and address fields keep the
  // defaults of a new Card.
  Card().apply {
    verification = paymentCard.verification
    expirationYear = paymentCard.expirationYear?.toString()
    expirationMonth = paymentCard.expirationMonth?.toString()
    cardNumber = paymentCard.cardNumber
    cardType = paymentCard.cardType.convertToPaymentMethodCardType()
    postalCode = paymentCard.postalCode
  }
}

/**
 * Only the four listed brands have a counterpart. Any other type, or null, yields null.
 */
fun PaymentCardType?.convertToPaymentMethodCardType(): PaymentMethodCardType? {
  return when (this) {
    PaymentCardType.VISA -> PaymentMethodCardType.VISA
    PaymentCardType.MASTERCARD -> PaymentMethodCardType.MASTERCARD
    PaymentCardType.AMERICAN_EXPRESS -> PaymentMethodCardType.AMERICAN_EXPRESS
    PaymentCardType.DISCOVER -> PaymentMethodCardType.DISCOVER
    else -> null
  }
}

@JvmStatic
fun convertToPaymentCardType(cardType: PaymentMethodCardType?): PaymentCardType? {
  return when(cardType) {
    PaymentMethodCardType.VISA -> PaymentCardType.VISA
    PaymentMethodCardType.MASTERCARD -> PaymentCardType.MASTERCARD
    PaymentMethodCardType.AMERICAN_EXPRESS -> PaymentCardType.AMERICAN_EXPRESS
    PaymentMethodCardType.DISCOVER -> PaymentCardType.DISCOVER
    else -> null
  }
}

@Suppress("deprecation")
@JvmStatic
fun toPaymentMethod(card: Card, token: String, lastFourDigits: String?): PaymentMethod = card.run {
  // The vault token is wrapped in ProtectedString. The last four digits are assigned only when
  // non-null, so otherwise the PaymentMethod default stays.
  PaymentMethod(
    _token = ProtectedString(token)
  ).also {method ->
    lastFourDigits?.let { method.lastFourDigits = it }
    method.firstName = this.firstName
    method.lastName = this.lastName
    method.address1 = this.address1
    method.address2 = this.address2
    method.city = this.city
    method.state = this.state
    method.country = this.country
    method.postalCode = this.postalCode
    // Here toIntOrNull is used, so a non-numeric month such as "ab" becomes null instead of
    // throwing. For example, "07" gives 7.
    method.expirationMonth = expirationMonth?.toIntOrNull()
    method.expirationYear = expirationYear?.toIntOrNull()
    method.cardType = this.cardType
  }
}
}
