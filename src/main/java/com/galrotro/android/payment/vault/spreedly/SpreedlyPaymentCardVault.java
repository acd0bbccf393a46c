/*
 * Implements the vault on top of a Spreedly client. Each write sends one request, then
 * paymentMethodFromResponse demands a successful transaction that carries a payment method. For
 * cards, convertToPaymentMethod then maps that result to the app's PaymentMethod, while the bank
 * account add returns the Spreedly model unmapped. A throwable from the client, a null response or
 * an unsuccessful transaction each become a PaymentVaultException through the error helpers.
 * Removal is not offered and throws an unchecked exception.
 */
package com.galrotro.android.payment.vault.spreedly;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.utilities.CardConversionUtils;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.PaymentVaultException;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.spreedly.Spreedly;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyCardType;
import com.galrotro.spreedly.model.SpreedlyCreditCard;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;
import com.galrotro.spreedly.model.SpreedlyTransactionResponse;
import com.galrotro.spreedly.model.SpreedlyTransactionResponseTransaction;

import javax.inject.Inject;

public class SpreedlyPaymentCardVault implements PaymentCardVault {

  private final Spreedly mSpreedly;

  @Inject
  public SpreedlyPaymentCardVault(Spreedly api) {
    this.mSpreedly = api;
  }

  @Override
  public PaymentMethod add(Card card, Object metadata) throws PaymentVaultException {
    SpreedlyCreditCard spreedlyCard = CardConversionUtils.toSpreedlyCard(card);
    // The caller's metadata is attached untyped as the card's data before the create request.
    spreedlyCard.setData(metadata);
    SpreedlyTransactionResponse response;
    try {
      response = mSpreedly.create(spreedlyCard);
    } catch (Throwable e) {
      // The assignment exists only for definite assignment, because error always throws and so the
      // code below never runs after a failed call.
      response = null;
      // Any throwable, including unchecked ones, becomes the cause, with no response attached.
      error(e);
    }

    return convertToPaymentMethod(paymentMethodFromResponse(response));
  }

  @Override
  public SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount,
                                   GalroTroSpreedlyBankAccountMetadata bankAccountMetadata) throws Exception {
    SpreedlyTransactionResponse response;
    try {
      response = this.mSpreedly.create(bankAccount, bankAccountMetadata);
    } catch (Throwable e) {
      response = null;
      error(e);
    }

    // Unlike the card methods, this returns the Spreedly model with no conversion.
    return paymentMethodFromResponse(response);
  }

  @Override
  public PaymentMethod edit(String token, Card newValue) throws PaymentVaultException {
    // Builds a partial record that holds the token plus the billing and expiry fields, and no card
    // number or verification value is set.
    SpreedlyPaymentMethod updateCard = new SpreedlyPaymentMethod();
    updateCard.setToken(token);

    updateCard.setFirstName(newValue.firstName);
    updateCard.setLastName(newValue.lastName);
    updateCard.setAddress1(newValue.address1);
    updateCard.setAddress2(newValue.address2);
    updateCard.setCity(newValue.city);
    updateCard.setState(newValue.state);
    updateCard.setCountry(newValue.country);
    updateCard.setZip(newValue.postalCode);
    // An expiry such as "07" parses to 7, and null stays null, but a non-numeric string throws
    // NumberFormatException here, before the try, so it is not wrapped in PaymentVaultException.
    updateCard.setMonth(newValue.expirationMonth != null ? Integer.valueOf(newValue.expirationMonth) : null);
    updateCard.setYear(newValue.expirationYear != null ? Integer.valueOf(newValue.expirationYear) : null);

    SpreedlyTransactionResponse response = null;
    try {
      response = mSpreedly.update(updateCard);
    } catch (Throwable e) {
      error(e);
    }

    return convertToPaymentMethod(paymentMethodFromResponse(response));
  }

  @Override
  public void remove(String token) {
    // No request is sent, and callers get an unchecked exception instead of PaymentVaultException.
    throw new UnsupportedOperationException();
  }

  @Override
  public PaymentMethod recache(String paymentMethodToken, String verificationValue) throws PaymentVaultException {
    SpreedlyTransactionResponse response;
    try {
      // Sends the new verification value for the existing token, and the result passes the same
      // checks and mapping as add.
      response = this.mSpreedly.recache(paymentMethodToken, verificationValue);
    } catch (Throwable e) {
      response = null;
      error(e);
    }

    return convertToPaymentMethod(paymentMethodFromResponse(response));
  }

  // Throws unless the transaction succeeded and carries a payment method.
  private static SpreedlyPaymentMethod paymentMethodFromResponse(
    final SpreedlyTransactionResponse spreedlyTransactionResponse
  ) throws PaymentVaultException {

    // This path is reached only when the client returned null without throwing, and it yields an
    // exception with neither a cause nor a response.
    if (spreedlyTransactionResponse == null) {
      error(null, null);
    }

    SpreedlyTransactionResponseTransaction transaction = spreedlyTransactionResponse.getTransaction();

    SpreedlyPaymentMethod paymentMethod = null;
    // A missing transaction, a failed one and a successful one without a payment method all
    // produce the same exception, which carries the whole response so callers can inspect it.
    if (transaction != null && transaction.getSucceeded()) {
      paymentMethod = transaction.getPaymentMethod();
    }

    if (paymentMethod == null) {
      error(spreedlyTransactionResponse);
    }

    return paymentMethod;
  }

  private static void error(Throwable t) throws PaymentVaultException {
    error(t, null);
  }

  private static void error(SpreedlyTransactionResponse spreedlyResponse) throws PaymentVaultException {
    error(null, spreedlyResponse);
  }

  /**
   * Every error path ends here and always throws, but the void return type means the compiler
   * cannot see that, so callers still assign or return afterwards.
   */
  private static void error(Throwable t, SpreedlyTransactionResponse spreedlyResponse) throws PaymentVaultException {
    throw new PaymentVaultException(t, spreedlyResponse);
  }

  private static PaymentMethod convertToPaymentMethod(SpreedlyPaymentMethod spreedlyPaymentMethod) {
    PaymentMethod paymentMethod = new PaymentMethod();

    paymentMethod.address1 = spreedlyPaymentMethod.getAddress1();
    paymentMethod.address2 = spreedlyPaymentMethod.getAddress2();
    paymentMethod.firstName = spreedlyPaymentMethod.getFirstName();
    paymentMethod.lastName = spreedlyPaymentMethod.getLastName();
    paymentMethod.setLastFourDigits(spreedlyPaymentMethod.getLastFourDigits());
    paymentMethod.expirationMonth = spreedlyPaymentMethod.getMonth();
    paymentMethod.expirationYear = spreedlyPaymentMethod.getYear();
    paymentMethod.setToken(spreedlyPaymentMethod.getToken());
    paymentMethod.city = spreedlyPaymentMethod.getCity();
    paymentMethod.state = spreedlyPaymentMethod.getState();
    paymentMethod.country = spreedlyPaymentMethod.getCountry();
    paymentMethod.setPostalCode(spreedlyPaymentMethod.getZip());
    // The card type goes through a lookup that may return null, so cardType can be null even for a
    // card Spreedly accepted.
    paymentMethod.cardType = getPaymentMethodCardTypeFromSpreedlyCardType(
      spreedlyPaymentMethod.getCardType()
    );

    return paymentMethod;
  }

  private static PaymentMethodCardType getPaymentMethodCardTypeFromSpreedlyCardType(
    SpreedlyCardType in
  ) {
    // A null type and any type other than the four listed map to null, and the names differ only
    // for AMEX, which becomes AMERICAN_EXPRESS.
    if (in == null) {
      return null;
    }

    switch (in) {
      case VISA:
        return PaymentMethodCardType.VISA;

      case MASTERCARD:
        return PaymentMethodCardType.MASTERCARD;

      case AMEX:
        return PaymentMethodCardType.AMERICAN_EXPRESS;

      case DISCOVER:
        return PaymentMethodCardType.DISCOVER;

      default:
        return null;
    }
  }
}
