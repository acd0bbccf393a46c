package com.galrotro.android.payment.vault;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;

/**
 * A payment card vault to securely store payment information in an external location outside of GalroTro's servers.
 */
public interface PaymentCardVault {

  /**
   * Add card to vault.
   *
   * @param card {@link Card} to add
   * @return {@link PaymentMethod}
   */
  PaymentMethod add(Card card, Object metadata) throws PaymentVaultException;

  /**
   * Add bank account to vault.
   *
   * @param bankAccount {@link SpreedlyBankAccount} to add
   * @param metadata {@link GalroTroSpreedlyBankAccountMetadata}
   * @return {@link SpreedlyPaymentMethod}
   */
  SpreedlyPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception;

  /**
   * Edit card in vault.
   *
   * @param token   String
   * @param newValue {@link Card} contains the updated information you want to be cached
   * @return {@link PaymentMethod}
   */
  PaymentMethod edit(String token, Card newValue) throws PaymentVaultException;

  /**
   * Removes card from vault.
   *
   * @param token of credit card or bank account
   */
  void remove(String token) throws PaymentVaultException;

  /**
   * The act of updating & caching a card's verification value.
   *
   * @param verificationValue A 3-4 digit card verification value that is attached to a credit card.
   * @return {@link PaymentMethod} containing a payment method token
   */
  PaymentMethod recache(String paymentMethodToken, String verificationValue) throws PaymentVaultException;
}
