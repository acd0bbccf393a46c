/*
 * Turns a State into calls on three view callbacks: the method list with its loading tokens, a
 * selected method, and an error. States without content give an empty list and states without an
 * error give null. The list and error callbacks run on every call, so each one overwrites whatever
 * the previous state showed.
 */
@file:JvmName("TransferAcceptPaymentMethodsUiViewKt")

package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.api.model.checkout.PaymentMethod

inline fun setState(
    state: TransferAcceptPaymentMethodsUiView.State,
    selectedToken: String?,
    setPaymentMethods: (List<PaymentMethod>, Set<String>) -> Unit,
    setPaymentMethod: (PaymentMethod?) -> Unit,
    showError: (PaymentMethodsError?) -> Unit
) {
    val paymentMethods =
        when (state) {
            is TransferAcceptPaymentMethodsUiView.State.Content -> state.paymentMethods
            is TransferAcceptPaymentMethodsUiView.State.ContentAndError ->
                state.paymentMethods
            else -> emptyList()
        }

    val loadingTokens =
        when (state) {
            is TransferAcceptPaymentMethodsUiView.State.Content -> state.loadingTokens
            is TransferAcceptPaymentMethodsUiView.State.ContentAndError ->
                state.loadingTokens
            else -> emptySet()
        }

    val error =
        when (state) {
            is TransferAcceptPaymentMethodsUiView.State.Error -> state.error
            is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.error
            else -> null
        }

    // Keeps the current selection only while a method with that token is still in the list.
    val selected = paymentMethods.firstOrNull { it.token == selectedToken }

    // No valid selection: fall back to the default method, else the first one
    if (selected == null && state !is TransferAcceptPaymentMethodsUiView.State.LoggedOut) {
        // For example, given methods A and B, with B the default and no match, B is chosen; with
        // no default, A is chosen; in the Loading, Empty or Error states the list is empty, so
        // null is passed.
        setPaymentMethod(paymentMethods.firstOrNull { it.isDefault } ?: paymentMethods.firstOrNull())
    }

    setPaymentMethods(paymentMethods, loadingTokens)
    showError(error)
}
