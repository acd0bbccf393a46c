/*
 * Adapts a blocking PaymentCardVault to RxJava types, so no vault call happens until the returned
 * Observable or Single is subscribed, and it runs on whatever scheduler the subscriber uses.
 * Checked exceptions from the delegate reach subscribers through onError rather than being thrown
 * to the caller.
 */
package com.galrotro.android.payment.vault;

import com.galrotro.android.payment.model.Card;
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.spreedly.model.SpreedlyBankAccount;
import com.galrotro.spreedly.model.SpreedlyPaymentMethod;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class RxPaymentCardVault {

  private final PaymentCardVault mVaultDelegate;

  @Inject
  public RxPaymentCardVault(PaymentCardVault vault) {
    this.mVaultDelegate = vault;
  }

  /**
   * The stream emits one payment method or an error, and each new subscription calls the delegate
   * again, so subscribing twice adds the card twice.
   */
  public Observable<PaymentMethod> add(final Card card, final Object metadata) {
    return Observable.fromCallable(() ->
      mVaultDelegate.add(card, metadata)
    );
  }

  public Single<SpreedlyPaymentMethod> add(SpreedlyBankAccount bankAccount,
                                           GalroTroSpreedlyBankAccountMetadata bankAccountMetadata) {
    // The delegate declares a plain Exception here, and fromCallable routes any of it to onError.
    return Single.fromCallable(() -> mVaultDelegate.add(bankAccount, bankAccountMetadata));
  }

  public Observable<Void> remove(final String token) {
    // The stream emits no items: it completes once removal returns or errors with the
    // PaymentVaultException, and defer also delivers unchecked exceptions from this block as
    // onError.
    return Observable.defer(() -> {
      try {
        this.mVaultDelegate.remove(token);
      } catch (PaymentVaultException e) {
        return Observable.error(e);
      }

      return Observable.empty();
    });
  }

  public Observable<PaymentMethod>  edit(final String token, final Card newValue) {
    return Observable.fromCallable(() ->
      mVaultDelegate.edit(token, newValue)
    );
  }

  public Observable<PaymentMethod>  recache(final String token, final String verification) {
    // The token and verification value are captured now, but the delegate call is deferred until
    // subscription.
    return Observable.fromCallable(() ->
      mVaultDelegate.recache(token, verification)
    );
  }
}
