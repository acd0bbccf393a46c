/*
 * Signals a failed vault operation and carries the Spreedly transaction response when one was
 * received, the underlying cause when the call itself threw, or both.
 */
package com.galrotro.android.payment.vault;

import com.galrotro.spreedly.model.SpreedlyTransactionResponse;

public class PaymentVaultException extends Exception {

  public final SpreedlyTransactionResponse spreedlyResponse;

  public PaymentVaultException(SpreedlyTransactionResponse spreedlyResponse) {
    this.spreedlyResponse = spreedlyResponse;
  }

  public PaymentVaultException(final Throwable e, final SpreedlyTransactionResponse spreedlyResponse) {
    super(e);
    this.spreedlyResponse = spreedlyResponse;
  }

  public PaymentVaultException(final Throwable e) {
    // Passes a null response, so spreedlyResponse is null when only a cause is known.
    this (e, null);
  }
}
