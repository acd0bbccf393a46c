/*
 * Describes a view that shows payment methods for accepting a transfer, all driven through one
 * setState call. The sealed State covers signed-out, loading, empty, content, error and
 * content-plus-error cases; content carries the methods plus the tokens still loading.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

interface TransferAcceptPaymentMethodsUiView : UIView {
    fun setState(state: State)

    sealed class State {
        // Stateless subclasses compare equal when they are of the same class
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return javaClass == other?.javaClass
        }

        // Hashing by class keeps hashCode in line with equals; the data subclasses generate their
        // own field-based pair instead.
        override fun hashCode(): Int = javaClass.hashCode()

        class LoggedOut : State()

        class Loading : State()

        class Empty : State()

        data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>
        ) : State()

        data class Error(
            val error: PaymentMethodsError
        ) : State()

        data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>,
            val error: PaymentMethodsError
        ) : State()
    }
}
