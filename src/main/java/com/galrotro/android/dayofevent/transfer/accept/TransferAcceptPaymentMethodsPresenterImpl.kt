/*
 * Loads the signed-in user's payment methods and turns the list, the latest error and the auth
 * user into a single view State. The init block wires the load request so that results fill
 * paymentMethodsRelay and failures fill errorRelay. start() combines both relays with auth updates
 * and pushes the derived State to the view. delete and setDefault mark a token in loadingTokens,
 * call the store, and on success patch the cached list through remove or update, which then
 * refetch through reload. The two relays and loadingTokens are the shared state that every path
 * reads or writes.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.annotation.StringRes
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.accept.R
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import java.util.Collections
import rx.Observable
import rx.Single

class TransferAcceptPaymentMethodsPresenterImpl(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val authController: AuthController,
    private val paymentMethodsStore: RxPaymentMethodsStore,
    private val logger: Logger
) : TransferAcceptPaymentMethodsPresenter(
    rxSchedulerFactory = rxSchedulerFactory,
    rxSchedulerFactory2 = rxSchedulerFactory2
) {

    /**
     * A null list means nothing has loaded yet, which start() treats differently from an empty
     * list (Loading or Error instead of Empty).
     */
    private val paymentMethodsRelay = BehaviorRelay.create<List<PaymentMethod>?>(null as List<PaymentMethod>?)
    /**
     * A null value means there is no current error; reload() resets it to null before refetching.
     */
    private val errorRelay = BehaviorRelay.create<PaymentMethodsError?>(null as PaymentMethodsError?)

    private val request: Request<List<PaymentMethod>?>

    /**
     * Each ApiError is pushed on its own, so with two errors the relay keeps only the second, and
     * that is the error the view ends up showing.
     */
    private val apiErrorAction = { _: ApiErrorsResponseApiError, apiErrors: List<ApiError> ->
        apiErrors.forEach {
            this.errorRelay.call(PaymentMethodsError(textResource = null, apiError = it))
        }

        Unit
    }

    init {
        // With no auth user the source emits a null list instead of calling the store, so the
        // relay goes back to its not-loaded value.
        request = authController.authUser().toNullableV1().flatMap {
            if (it != null) paymentMethodsStore.list().toV1()
            else Single.just(null)
        }.let {
            RequestImpl(
                it,
                rxSchedulerFactory.api(),
                rxSchedulerFactory.main()
            )
        }

        // Every successful execute replaces the cached list wholesale, including any local edits
        // made by add, update or remove.
        request
            .result()
            .subscribe(paymentMethodsRelay)

        // Errors that carry an ApiError list go to apiErrorAction; every other failure becomes the
        // generic loading message.
        request
            .errors()
            .toV2()
            .subscribe(GalroTroErrorSubscriber2.builder(this.javaClass.simpleName, logger)
                .onApiErrorsWithErrors(
                    consumeError = true,
                    onApiErrorsWithErrors = apiErrorAction
                )
                .onError(consumeError = true) {
                    onGeneralError(R.string.sg_payment_methods_error_loading)
                }
                .build()
            )
    }

    override fun start() {
        super.start()

        //Merge three observables to conditionally show state
        Observable.combineLatest(
            paymentMethodsRelay,
            errorRelay.distinctUntilChanged(),
            authController.authUserUpdates().toNullableV1(),
            { paymentMethods, error, user ->
                Triple(paymentMethods, error, user)
            })
            .compose(bindToLifecycle())
            .onBackpressureLatest()
            .observeOn(rxSchedulerFactory.main())
            .map { (paymentMethods, error, user) ->

                when {
                    // The order of branches sets precedence: a missing user shows LoggedOut even
                    // when a list or an error is still cached.
                    user == null -> {
                        //Logged out
                        State.LoggedOut()
                    }

                    // Example: the user is signed in, the list is null and the error is null, so
                    // the view shows Loading; once a load error arrives it shows Error.
                    paymentMethods == null -> {
                        //Logged in and not loaded yet
                        if (error == null) {
                            //Loading
                            State.Loading()
                        } else {
                            //Error
                            State.Error(error)
                        }
                    }

                    paymentMethods.isEmpty() -> {
                        //Logged in with loaded payment methods
                        if (error == null) {
                            //No content
                            State.Empty()
                        } else {
                            //Error
                            State.Error(error)
                        }
                    }

                    // loadingTokens is copied, so later add or remove calls on the live set do not
                    // change a State that has already been emitted.
                    error == null -> {
                        //Content without error
                        State.Content(paymentMethods, loadingTokens.toMutableSet())
                    }

                    else -> {
                        //Content and error
                        State.ContentAndError(paymentMethods, loadingTokens.toMutableSet(), error)
                    }
                }
            }
            .distinctUntilChanged()
            .subscribe { view?.setState(it) }

        // Every auth user emission refetches and leaves any current error in place.
        authController
            .authUserUpdates()
            .toNullableV1()
            .compose(bindToLifecycle())
            .subscribe {
                reloadKeepError()
            }
    }

    override fun reload() {
        // The error is cleared first so the combined state can fall back to Loading or Content
        // while the request runs.
        errorRelay.call(null)
        request.execute()
    }

    override fun add(paymentMethod: PaymentMethod) {
        // This does nothing until a list has loaded.
        paymentMethodsRelay.value?.let { previousList ->
            loadingTokens.remove(paymentMethod.token)

            // Items are copied before their isDefault flags change, so the list object held by the
            // relay is not mutated in place.
            val newList = previousList.map { it.copy() }.toMutableList()

            // This keeps at most one default: an incoming default clears the flag on every
            // existing item.
            if (paymentMethod.isDefault) {
                newList.forEach { it.isDefault = false }
            }

            newList.add(paymentMethod)

            paymentMethodsRelay.call(newList)
            reload()
        }
    }

    override fun update(paymentMethod: PaymentMethod) {
        paymentMethodsRelay.value?.let { previousList ->
            loadingTokens.remove(paymentMethod.token)

            val newList = previousList
                .map { it.copy() }
                .toMutableList()

            // If the token is not in the list, nothing is replaced and only the default fix-up
            // below applies.
            val index = newList.indexOfFirst { it.token == paymentMethod.token }

            if (index >= 0) {
                if (paymentMethod.isDefault) {
                    newList.forEach { it.isDefault = false }
                }
                newList[index] = paymentMethod
            }

            // A non-empty list always ends with a default. Example: with [A, B] and no default, A
            // becomes the default.
            if (!newList.any { it.isDefault }) {
                newList.firstOrNull()?.isDefault = true
            }

            paymentMethodsRelay.call(newList)
            reload()
        }
    }

    override fun remove(token: String?) {
        paymentMethodsRelay.value?.let { previousList ->
            loadingTokens.remove(token)

            val newList = previousList
                .filter { it.token != token }
                .map { it.copy() }
                .toMutableList()

            // Example: removing the default A from [A(default), B] leaves [B], and B becomes the
            // default.
            if (!newList.any { it.isDefault }) {
                newList.firstOrNull()?.isDefault = true
            }

            paymentMethodsRelay.call(newList)
            reload()
        }
    }

    //
    //
    // Api overrides
    //
    //

    override fun delete(paymentMethod: PaymentMethod) {
        // Re-emitting the unchanged list makes combineLatest rebuild the state so it picks up the
        // new loading token.
        loadingTokens.add(paymentMethod.token)
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        paymentMethodsStore
            .delete(paymentMethod)
            .toObservable()
            .subscribe(
                GalroTroSubscriber2.builder<DeletePaymentMethodResponse>(this.javaClass.simpleName, logger)
                    .onApiErrors(false) {
                        // This clears the loading mark; the consuming handler that follows pushes
                        // the API errors into errorRelay.
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onApiErrorsWithErrors(
                        consumeError = true,
                        onApiErrors = apiErrorAction
                    )
                    .onError(false) {
                        // This clears the loading mark on any other failure before the generic
                        // delete message is set.
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onError(consumeError = true) {
                        onGeneralError(R.string.sg_payment_methods_error_delete)
                    }
                    .onCompleted {
                        // On success the list is patched locally; remove also drops the loading
                        // token and triggers reload().
                        remove(paymentMethod.token)
                    }
                    .build()
            )
    }

    override fun setDefault(paymentMethod: PaymentMethod) {
        // The same marking and re-emit as in delete shows the loading state for this method while
        // the call runs.
        loadingTokens.add(paymentMethod.token)
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        paymentMethodsStore
            .setDefaultPaymentMethod(paymentMethod)
            .toObservable<Unit>()
            .subscribe(
                GalroTroSubscriber2.builder<Unit>(this.javaClass.simpleName, logger)
                    .onApiErrors(false) {
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onApiErrorsWithErrors(
                        consumeError = true,
                        onApiErrors = apiErrorAction
                    )
                    .onError(false) {
                        loadingTokens.remove(paymentMethod.token)
                    }
                    .onError(consumeError = true) {
                        onGeneralError(R.string.sg_payment_methods_error_set_default)
                    }
                    .onCompleted {
                        // The method is passed as a copy with isDefault set to true, so update
                        // clears the flag on all the others.
                        update(paymentMethod.copy(isDefault = true))
                    }
                    .build()
            )
    }

    //
    //
    // Side effects
    //
    //

    private fun reloadKeepError() {
        // Unlike reload(), this leaves errorRelay untouched, so an existing error stays visible
        // through the refetch.
        request.execute()
    }

    private fun onGeneralError(@StringRes errorMessageRes: Int) {
        // Generic errors carry only a string resource and no ApiError.
        errorRelay.call(PaymentMethodsError(textResource = errorMessageRes, apiError = null))
    }

    /**
     * These are the tokens with a delete or set-default call in flight; each Content or
     * ContentAndError state gets a copy of the set.
     */
    private val loadingTokens = Collections.synchronizedSet(mutableSetOf<String>())
}
