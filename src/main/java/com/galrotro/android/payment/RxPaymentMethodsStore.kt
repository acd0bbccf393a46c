/*
 * Declares the reactive contract for listing, vaulting, adding, updating, replacing and deleting
 * payment methods. Every call returns an RxJava2 Single or Completable. Card and bank-account data
 * first pass through a vaulting call, which yields a tokenized payment method that the backend
 * operations then take.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * Payment methods store built atop RxJava2.
 */
public interface RxPaymentMethodsStore {
    public fun list(): Single<List<PaymentMethod>>

    public fun addPaymentMethod(card: Card): Single<PaymentMethodResponse>

    public fun vaultCard(card: Card): Single<PaymentMethod>

    public fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable

    public fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse>

    /**
     * Adds the card as a new payment method, then removes oldPaymentMethod; the result is the add
     * response even if the removal fails.
     */
    public fun revaultPaymentMethod(card: Card, oldPaymentMethod: PaymentMethod): Single<PaymentMethodResponse>

    public fun vaultBankAccount(spreedlyBankAccount: SpreedlyBankAccount, dateOfBirth: Date): Single<SpreedlyPaymentMethod>

    public fun delete(paymentMethod: PaymentMethod): Single<DeletePaymentMethodResponse>

    /**
     * The response carries a list of payment methods rather than the single upgraded one.
     */
    public fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse>
}
