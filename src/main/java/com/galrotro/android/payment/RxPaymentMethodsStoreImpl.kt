/*
 * Implements the store by joining backend calls on coreGalroTroApi with card and bank-account
 * vaulting through rxPaymentCardVault. Vault requests are tagged with metadata built from clientId
 * and the optional user id that authController emits. Most pipelines subscribe on the api
 * scheduler and deliver on main; vaultBankAccount sets no schedulers. isInSandboxMode is a
 * function, so the flag is read again on each call, normally when the Single is built rather than
 * when it is subscribed.
 */
package com.galrotro.android.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadataData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadadaData
import com.galrotro.android.payment.vault.spreedly.GalroTroSpreedlyMetadata
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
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
 * Implementation of [RxPaymentMethodsStore] interface built atop RxJava2. See its documentation.
 */
internal class RxPaymentMethodsStoreImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val authController: AuthController,
    private val clientId: String,
    private val rxPaymentCardVault: RxPaymentCardVault,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val isInSandboxMode: () -> Boolean,
) : RxPaymentMethodsStore {

    override fun list(): Single<List<PaymentMethod>> {
        // The non-null assertion runs inside map, so a response with null paymentMethods arrives
        // as an error on the Single rather than being thrown here.
        return coreGalroTroApi.paymentMethods(isInSandboxMode())
            .map<List<PaymentMethod>> { it.paymentMethods!! }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun addPaymentMethod(card: Card): Single<PaymentMethodResponse> {
        // Vaulting must finish first because the backend stores the tokenized method it returns; a
        // vault error skips the backend call.
        return vaultCard(card)
            .flatMap { paymentMethod ->
                coreGalroTroApi.addPaymentMethod(paymentMethod, isInSandboxMode())
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun vaultCard(card: Card): Single<PaymentMethod> {
        return authController.sgUserId()
            .map {
                // A missing user id becomes null, so card metadata can be sent without one.
                GalroTroSpreedlyMetadata(GalroTroSpreedlyMetadadaData(clientId, it.orNull()))
            }
            .flatMap {
                // singleOrError turns an empty vault stream into NoSuchElementException and more
                // than one item into IllegalArgumentException.
                rxPaymentCardVault.add(card, it).toV2().singleOrError()
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Completable {
        // The token assertion runs when this method is called, so a null token throws to the
        // caller instead of failing the Completable.
        return coreGalroTroApi.setDefaultPaymentMethod(
            paymentMethod.token!!,
            isInSandboxMode(),
        )
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun updatePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethodResponse> {
        return coreGalroTroApi.updatePaymentMethod(
            paymentMethod,
            isInSandboxMode()
        )
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun revaultPaymentMethod(card: Card, oldPaymentMethod: PaymentMethod): Single<PaymentMethodResponse> {
        // The add result arrives on main, so observeOn moves the delete call back to the api
        // scheduler. The sandbox flag for the delete is read only after the add succeeds. Errors
        // from the delete are swallowed by onErrorResumeNext, so a failed removal still yields the
        // add response; an error from the add itself is passed through and no delete is attempted.
        return addPaymentMethod(card)
            .observeOn(rxSchedulerFactory.api())
            .flatMap { addResponse ->
                // Once the new payment method is added, delete the old one
                coreGalroTroApi.deletePaymentMethod(oldPaymentMethod, isInSandboxMode())
                    // if we can't delete the old payment method, just return added response
                    .map { addResponse }
                    .onErrorResumeNext { Single.just(addResponse) }
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun vaultBankAccount(bankAccount: SpreedlyBankAccount, dateOfBirth: Date): Single<SpreedlyPaymentMethod> {
        return authController.sgUserId()
            .map {
                // Unlike card vaulting, a user id is required here: an absent id throws
                // NullPointerException inside map and the Single fails.
                GalroTroSpreedlyBankAccountMetadata(GalroTroSpreedlyBankAccountMetadataData(clientId, it.orNull()!!, dateOfBirth))
            }
            .flatMap {
                // No singleOrError conversion and no scheduler calls follow, so this runs on
                // whatever scheduler the subscriber and the user-id source use.
                rxPaymentCardVault.add(bankAccount, it).toV2()
            }
    }

    override fun delete(paymentMethod: PaymentMethod): Single<DeletePaymentMethodResponse> {
        return coreGalroTroApi.deletePaymentMethod(paymentMethod, isInSandboxMode())
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }

    override fun upgradeToRecoupment(method: PaymentMethod): Single<PaymentMethodsResponse> {
        return coreGalroTroApi.upgradePaymentMethodToRecoupment(method, isInSandboxMode())
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
    }
}
