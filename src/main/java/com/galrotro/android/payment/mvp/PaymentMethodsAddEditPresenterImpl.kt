/*
 * Drives an add/edit payment-card screen: it loads the billing-form configuration for a country
 * and a set of prefilled billing details, then turns the card the view collects into an add,
 * update, revault or vault request against the payment-method store. Loading runs country
 * resolution, then the billing-info API call, then the choice of prefill source, and hands the
 * pair to the view on the main scheduler. Saving reads the card result from the view, reports
 * validation errors field by field, and otherwise picks a store call from addEditMode and the edit
 * inputs. Each request is bound to a GalroTroSubscriber2 whose handlers map failures and successes
 * back to view callbacks. The shared addEditMode must be set before loading or saving, since both
 * read it at call time.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.SpreedlyApiErrorModule
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.utilities.CardConversionUtils
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Presenter for PaymentMethodsAddEditUIView; view callbacks go through sendToView from
 * BasePresenter, which is built with the main scheduler.
 */
public class PaymentMethodsAddEditPresenterImpl(
    private val countryDeterminer: CountryDeterminer,
    private val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val paymentMethods: RxPaymentMethodsStore,
    val authController: AuthController,
    val logger: Logger,
) : BasePresenter<PaymentMethodsAddEditUIView>(rxSchedulerFactory.main()),
    PaymentMethodsAddEditPresenter {

    /**
     * Set to true only in the success branch of a billing-info load, so a failed load leaves it
     * false and a later initBillingInfo call tries again.
     */
    private var billingInfoLoaded: Boolean = false
    /**
     * Holds the current billing-info request so the next reload can dispose it first.
     */
    private var billingInfoSub: Disposable? = null
    /**
     * Read both when prefill details are chosen during a load and when save picks the store call,
     * so changing it between load and save changes both paths.
     */
    override var addEditMode: AddEditMode = AddEditMode.Add

    override fun initBillingInfo(eventId: String?) {
        // Once a load has succeeded, further init calls are ignored; the loadBillingInfo overloads
        // skip this guard and always reload.
        if (billingInfoLoaded) return
        reloadBillingInfo(eventId = eventId)
    }

    override fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod?, eventId: String?) {
        // Prefill country and billing details come from the given payment method; a null method
        // falls back to the determined country.
        reloadBillingInfo(prefillFromPaymentMethod = prefillFromPaymentMethod, eventId = eventId)
    }

    override fun loadBillingInfo(isoCode: String, eventId: String?) {
        // Reloads for an explicit country, for example after the user picks one; no payment method
        // is passed, so in non-Add modes the prefill is empty.
        reloadBillingInfo(isoCode = isoCode, eventId = eventId)
    }

    private fun reloadBillingInfo(
        prefillFromPaymentMethod: PaymentMethod? = null,
        isoCode: String? = null,
        eventId: String? = null,
    ) {
        // Disposing the previous request keeps an older response from landing after a newer one
        // and overwriting the form with the wrong country.
        billingInfoSub?.dispose()

        // The payment method's country takes priority over isoCode; the isoCode overload passes no
        // payment method, so its code is used as given.
        val countryIso = prefillFromPaymentMethod?.country ?: isoCode

        // Example: if the country determiner emits a country that SupportedCountry.matching does
        // not recognise, the form loads with the USA ISO code; only the first emitted country is
        // used, and an empty stream fails the load.
        val countryF: Single<String> = when {
            countryIso != null -> Single.just(countryIso)
            // default to the determined country, falling back to the USA
            else -> countryDeterminer.country()
                .map { SupportedCountry.matching(it) ?: SupportedCountry.USA }
                .map { it.countryIsoCode }
                .firstOrError()
        }

        // The billing-info response is paired with prefill details so that the success handler
        // gets both at once.
        billingInfoSub = countryF.flatMap { iso ->
            coreGalroTroApi.billingInfo(iso, eventId)
        }.flatMap { response ->
            if (addEditMode == AddEditMode.Add) {
                // In Add mode only the signed-in user's first and last name are prefilled; an
                // absent user gives an empty Option.
                authController.authUser().map { response to it.toBillingDetails() }
            } else {
                // Edit and EntryOnly prefill every billing field from the payment method; a null
                // method gives an empty Option.
                Single.just(response to prefillFromPaymentMethod.toBillingDetails())
            }
        }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnSubscribe { sendToView { it.onLoadingBillingInfo() } }
            .subscribe(
                { (billingInfoResponse, prefilledBillingDetails) ->
                    billingInfoLoaded = true
                    // The view builds its form from the country-specific response and fills it
                    // from the chosen details; any error in the chain instead reaches
                    // onBillingInfoError with the original prefill method.
                    sendToView { it.createUiWithBillingInfo(billingInfoResponse, prefilledBillingDetails) }
                },
                { sendToView { it.onBillingInfoError(prefillFromPaymentMethod) } },
            )
    }

    /**
     * Entry point for the save action; asDefault only affects Add mode, and initialPaymentMethod
     * and lastCardNumber only affect Edit mode.
     */
    override fun saveOrUpdatePayment(
        asDefault: Boolean,
        initialPaymentMethod: PaymentMethod?,
        lastCardNumber: String?,
    ) {
        // Errors are cleared on every card event, so only the outcome of the latest validation
        // stays on screen. A Left maps each known validation exception to the matching field
        // callback, and any other Left type matches no branch and is dropped.
        sendToView { view ->

            view.card()
                .doOnEach { view.clearErrors() }
                .subscribe { cardResult ->
                    cardResult.fold<Unit>(
                        ifLeft = {
                            when (it) {
                                is MissingPaymentEntryException -> view.onCreditCardEntryMissing(it.field)
                                is InvalidPaymentEntryException -> view.onCreditCardEntryInvalid(it.field)
                                is InvalidBillingEntryException -> view.onBillingEntryInvalid(it.type)
                                is MissingBillingEntryException -> view.onBillingEntryMissing(it.type)
                                is BillingEntryFailedRegexException -> view.onBillingEntryFailedRegex(it.type, it.errorMessage)
                            }
                        },
                        ifRight = { card ->
                            when (addEditMode) {
                                // Add adds the card, optionally sets it as default, and reports
                                // through the add observer.
                                AddEditMode.Add -> {
                                    // Store work runs on the API scheduler and results come back
                                    // on the main scheduler, the same pattern as the other
                                    // branches.
                                    addPaymentMethod(card, asDefault)
                                        .subscribeOn(rxSchedulerFactory.api())
                                        .toObservable()
                                        .observeOn(rxSchedulerFactory.main())
                                        .let { it.bind(getAddPaymentMethodObserver(asDefault)) }
                                }
                                AddEditMode.Edit -> {
                                    // Without the method being edited there is nothing to compare
                                    // or update, so the screen is closed as if cancelled.
                                    if (initialPaymentMethod == null) {
                                        view.onCancelClicked()
                                    } else {
                                        // Carries the card's billing fields into a PaymentMethod
                                        // keeping the existing token and last four digits, so the
                                        // address comparison below sees only billing changes.
                                        val updatedPaymentMethod = CardConversionUtils.toPaymentMethod(
                                            card,
                                            initialPaymentMethod.token ?: "",
                                            initialPaymentMethod.lastFourDigits,
                                        )

                                        // Branch order sets priority: a new card number revaults
                                        // even when the address also changed; otherwise an address
                                        // change updates; otherwise nothing changed and the screen
                                        // closes. A null lastCardNumber compares null to false,
                                        // which is not equal, so it skips revault just like a
                                        // blank one.
                                        when {
                                            // A newly entered card number means the card has to be revaulted
                                            lastCardNumber?.isBlank() == false -> {
                                                // Revaulting sends the entered card with the
                                                // original method; the observer receives the old
                                                // token so the view can replace that entry.
                                                paymentMethods
                                                    .revaultPaymentMethod(card, initialPaymentMethod)
                                                    .subscribeOn(rxSchedulerFactory.api())
                                                    .toObservable()
                                                    .observeOn(rxSchedulerFactory.main())
                                                    .let {
                                                        it.bind(
                                                            getRevaultPaymentMethodObserver(card, initialPaymentMethod.token),
                                                        )
                                                    }
                                            }

                                            // Update BillingAddress
                                            updatedPaymentMethod.isChanged(initialPaymentMethod) -> {
                                                // Only billing-address fields differ here, so the
                                                // updated method keeps the original token.
                                                paymentMethods
                                                    .updatePaymentMethod(updatedPaymentMethod)
                                                    .subscribeOn(rxSchedulerFactory.api())
                                                    .toObservable()
                                                    .observeOn(rxSchedulerFactory.main())
                                                    .let {
                                                        // Recoupment eligibility and token are passed along
                                                        // for the update-error analytics event.
                                                        it.bind(
                                                            getUpdatePaymentMethodObserver(
                                                                card,
                                                                updatedPaymentMethod.eligibleForRecoupment,
                                                                updatedPaymentMethod.token,
                                                            ),
                                                        )
                                                    }
                                            }

                                            else -> {
                                                // Reached when no new number was entered and all
                                                // eight compared billing fields match the original.
                                                view.onCancelClicked()
                                            }
                                        }
                                    }
                                }

                                // EntryOnly only vaults the card and passes the resulting
                                // PaymentMethod to the view, with no add or default step.
                                AddEditMode.EntryOnly -> {
                                    paymentMethods
                                        .vaultCard(card)
                                        .subscribeOn(rxSchedulerFactory.api())
                                        .toObservable()
                                        .observeOn(rxSchedulerFactory.main())
                                        .let {
                                            it.bind(
                                                getVaultPaymentMethodObserver(card),
                                            )
                                        }
                                }
                            }
                        },
                    )
                }
        }
    }

    /**
     * Emits the entered card paired with the add response, so the observer can report both to the
     * view.
     */
    private fun addPaymentMethod(
        card: Card,
        asDefault: Boolean,
    ): Single<Pair<Card, PaymentMethodResponse>> {
        // When asDefault is set, the pair is emitted only after the default-setting call finishes,
        // so a failure there fails the whole add.
        return paymentMethods
            .addPaymentMethod(card)
            .map { response -> Pair(card, response) }
            .flatMap {
                // The response may lack a payment method, which is checked before the default
                // step.
                val paymentMethod = it.second?.paymentMethod
                when {
                    paymentMethod == null -> Single.just(null)
                    asDefault -> paymentMethods.setDefaultPaymentMethod(paymentMethod).toSingle { it }

                    else -> Single.just(it)
                }
            }
    }

    /**
     * Builds the add observer; asDefault decides whether the view is also told the new card became
     * the default.
     */
    private fun getAddPaymentMethodObserver(asDefault: Boolean): GalroTroSubscriber2<Pair<Card, PaymentMethodResponse>> {
        return GalroTroSubscriber2.builder<Pair<Card, PaymentMethodResponse>, ApiErrorsResponseApiError>(
            "AddPaymentMethodObserver",
            logger,
            ApiErrorsResponseApiError::class.java,
        )
            .onAnalyticsError { cause, reason ->
                sendToView { it.trackAddPaymentMethodError(cause.toLong(), reason) }
            }
            // Ahead of the error handlers, so that the unknown error handler does not take the vault errors
            .apply {
                addModule(
                    SpreedlyApiErrorModule(
                        logger,
                        { errors -> sendToView { it.onAddPaymentMethodError(errors) } },
                    ),
                )
            }
            .onUnauthorized { sendToView { it.onUnauthorized() } }
            .onApiErrorsWithErrors { _, errors -> sendToView { it.onAddPaymentMethodError(errors) } }
            .onHttpErrorWithReturn {
                // Network failures show a network error and are logged under TAG.
                sendToView { view -> view.onAddPaymentMethodNetworkError() }
                logger.e(TAG, "Failed to add/edit payment method", it)
                true
            }
            .onUnknownError { error ->
                sendToView { view -> view.onAddPaymentMethodNonSpreedlyUnknownError() }
                // Errors no earlier handler claimed get the non-Spreedly unknown-error message and
                // are logged.
                logger.e(TAG, "Failed to add/edit payment method", error)
            }
            .onStart { sendToView { it.setStateAdding() } }
            .onNext { cardResponse ->
                sendToView {
                    // The success path requires a payment method with a non-null token in the
                    // response; the non-null assertions throw otherwise.
                    val isEligibleForRecoupment: Boolean = cardResponse.second.paymentMethod!!.eligibleForRecoupment
                    val selectedPaymentMethodToken: String? = cardResponse.second.paymentMethod!!.token
                    it.trackPaymentMethodAdded(isEligibleForRecoupment, selectedPaymentMethodToken!!)
                    // The view is told the card was added before it hears that it was set as
                    // default.
                    it.onPaymentMethodAdded(cardResponse.first, cardResponse.second.paymentMethod!!)

                    if (asDefault) sendToView { view -> view.onPaymentSetAsDefault(cardResponse.second.paymentMethod!!) }
                }
            }
            .andFinally { sendToView { it.setStateContent() } }
    }

    /**
     * Builds the update observer; eligibleForRecoupment and token are captured only for the
     * analytics error event.
     */
    private fun getUpdatePaymentMethodObserver(
        card: Card,
        eligibleForRecoupment: Boolean,
        token: String?,
    ): GalroTroSubscriber2<PaymentMethodResponse> {
        // Error handling and logging match the add observer, but the update-specific view
        // callbacks are used and the state is shown as updating.
        return GalroTroSubscriber2.builder<PaymentMethodResponse, ApiErrorsResponseApiError>(
            "UpdatePaymentMethodObserver",
            logger,
            ApiErrorsResponseApiError::class.java,
        )
            .onAnalyticsError { cause, reason ->
                sendToView { it.trackUpdatePaymentMethodError(eligibleForRecoupment, token, cause.toLong(), reason) }
            }
            // Ahead of the error handlers, so that the unknown error handler does not take the vault errors
            .apply {
                addModule(
                    SpreedlyApiErrorModule(
                        logger,
                        { errors -> sendToView { it.onUpdatePaymentMethodError(errors) } },
                    ),
                )
            }
            .onUnauthorized { sendToView { it.onUnauthorized() } }
            .onApiErrorsWithErrors { _, errors -> sendToView { it.onUpdatePaymentMethodError(errors) } }
            .onHttpErrorWithReturn {
                sendToView { view -> view.onUpdatePaymentMethodNetworkError() }
                logger.e(TAG, "Failed to add/edit payment method", it)
                true
            }
            .onUnknownError { error ->
                sendToView { view -> view.onUpdatePaymentMethodNonSpreedlyUnknownError() }
                logger.e(TAG, "Failed to add/edit payment method", error)
            }
            .onStart { sendToView { it.setStateUpdating() } }
            .onNext { paymentMethodResponse ->
                sendToView { it.onPaymentMethodUpdated(card, paymentMethodResponse.paymentMethod!!) }
            }
            .andFinally { sendToView { it.setStateContent() } }
    }

    /**
     * Builds the revault observer; oldToken is passed through so the view can tell which stored
     * method the new one replaces.
     */
    private fun getRevaultPaymentMethodObserver(
        card: Card,
        oldToken: String?,
    ): GalroTroSubscriber2<PaymentMethodResponse> {
        // Unlike add and update, no analytics error handler is registered here.
        return GalroTroSubscriber2.builder<PaymentMethodResponse, ApiErrorsResponseApiError>(
            "RevaultPaymentMethodObserver",
            logger,
            ApiErrorsResponseApiError::class.java,
        )
            // Ahead of the error handlers, so that the unknown error handler does not take the vault errors
            .apply {
                addModule(
                    SpreedlyApiErrorModule(
                        logger,
                        { errors -> sendToView { it.onRevaultPaymentMethodError(errors) } },
                    ),
                )
            }
            .onUnauthorized { sendToView { it.onUnauthorized() } }
            .onApiErrorsWithErrors { _, errors -> sendToView { it.onRevaultPaymentMethodError(errors) } }
            .onHttpErrorWithReturn {
                sendToView { view -> view.onRevaultPaymentMethodNetworkError() }
                logger.e(TAG, "Failed to add/edit payment method", it)
                true
            }
            .onUnknownError { error ->
                sendToView { view -> view.onRevaultPaymentMethodUnknownError() }
                logger.e(TAG, "Failed to add/edit payment method", error)
            }
            .onStart { sendToView { it.setStateUpdating() } }
            .onNext { paymentMethodResponse ->
                sendToView { it.onPaymentMethodRevaulted(card, oldToken, paymentMethodResponse.paymentMethod!!) }
            }
            .andFinally { sendToView { it.setStateContent() } }
    }

    /**
     * Builds the vault observer for EntryOnly; the result is a bare PaymentMethod, not a response
     * wrapper.
     */
    private fun getVaultPaymentMethodObserver(card: Card): GalroTroSubscriber2<PaymentMethod> {
        // Network and unknown errors here only notify the view and write no log line, unlike the
        // other three observers.
        return GalroTroSubscriber2.builder<PaymentMethod, ApiErrorsResponseApiError>(
            "VaultPaymentMethodObserver",
            logger,
            ApiErrorsResponseApiError::class.java,
        )
            // Ahead of the error handlers, so that the unknown error handler does not take the vault errors
            .apply {
                addModule(
                    SpreedlyApiErrorModule(
                        logger,
                        { errors -> sendToView { it.onVaultPaymentMethodError(errors) } },
                    ),
                )
            }
            .onUnauthorized { sendToView { it.onUnauthorized() } }
            .onApiErrorsWithErrors { _, errors -> sendToView { it.onVaultPaymentMethodError(errors) } }
            .onHttpError { -> sendToView { it.onVaultPaymentMethodNetworkError() } }
            .onUnknownError { -> sendToView { it.onVaultPaymentMethodNonSpreedlyUnknownError() } }
            .onStart { sendToView { it.setStateAdding() } }
            .onNext { paymentMethod ->
                sendToView { it.onPaymentMethodVaulted(card, paymentMethod) }
            }
            .andFinally { sendToView { it.setStateContent() } }
    }

    companion object {
        /**
         * Tag used by every error log line in this presenter.
         */
        private val TAG = this::class.java.simpleName

        /**
         * Only the names are carried over from the user; None stays None.
         */
        fun Option<AuthUser>.toBillingDetails(): Option<BillingDetails> = map {
            BillingDetails(
                firstName = it.firstName,
                lastName = it.lastName,
            )
        }

        /**
         * A null payment method becomes None; postalCode maps to the zip field and the other
         * billing fields keep their names.
         */
        fun PaymentMethod?.toBillingDetails(): Option<BillingDetails> = this.toOption().map { paymentMethod ->
            BillingDetails(
                firstName = paymentMethod.firstName,
                lastName = paymentMethod.lastName,
                address1 = paymentMethod.address1,
                address2 = paymentMethod.address2,
                city = paymentMethod.city,
                state = paymentMethod.state,
                zip = paymentMethod.postalCode,
                country = paymentMethod.country,
            )
        }

        /**
         * Compares eight billing fields and no card data, since a new card number is handled first
         * by the revault branch. Against a null other, any non-null field on this counts as a
         * change; for example a method with only a city set reports true.
         */
        fun PaymentMethod.isChanged(other: PaymentMethod?): Boolean {
            return this.firstName != other?.firstName ||
                    this.lastName != other?.lastName ||
                    this.address1 != other?.address1 ||
                    this.address2 != other?.address2 ||
                    this.city != other?.city ||
                    this.state != other?.state ||
                    this.postalCode != other?.postalCode ||
                    this.country != other?.country
        }
    }
}
