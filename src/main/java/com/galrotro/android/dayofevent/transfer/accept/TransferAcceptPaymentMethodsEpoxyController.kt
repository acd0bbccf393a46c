/*
 * Turns a `ViewModel` snapshot into one item-view model per payment method, keyed by card token. A
 * row is checked when its token equals `selectedToken` and shows progress when its token is in
 * `loadingTokens`. Every row shares the controller's listener, so a click reports the row's own
 * `PaymentMethod`.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.checkout.PaymentMethod

class TransferAcceptPaymentMethodsEpoxyController(
    val listener: Listener
) : TypedEpoxyController<TransferAcceptPaymentMethodsEpoxyController.ViewModel>() {
    init {
        // If two models in one build share an id, the later ones are dropped instead of making the
        // build fail.
        setFilterDuplicates(true)
    }

    data class ViewModel(
        val paymentMethods: List<PaymentMethod>,
        val selectedToken: String?,
        val loadingTokens: List<String>,
    )

    override fun buildModels(viewModel: ViewModel) {
        viewModel.paymentMethods.forEach { paymentMethod ->
            TransferAcceptPaymentMethodItemViewModel_()
                .id(paymentMethod.token!!)
                .paymentMethod(paymentMethod)
                .checked(paymentMethod.token == viewModel.selectedToken)
                .showSelection(true)
                .recoupment(false)
                .showLoading(viewModel.loadingTokens.contains(paymentMethod.token))
                .listener(listener)
                .addTo(this)
        }
    }

    interface Listener : TransferAcceptPaymentMethodItemView.Listener
}
