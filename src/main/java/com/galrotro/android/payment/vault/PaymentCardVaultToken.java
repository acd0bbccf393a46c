/*
 * Wraps one vault token string in an immutable holder, and the static from method is a shorthand
 * for the constructor.
 */
package com.galrotro.android.payment.vault;

public class PaymentCardVaultToken {

  public final String token;

  public PaymentCardVaultToken(String token) {
    this.token = token;
  }

  public static PaymentCardVaultToken from(String token) {
    return new PaymentCardVaultToken(token);
  }
}
