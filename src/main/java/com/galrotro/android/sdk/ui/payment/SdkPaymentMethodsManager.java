/*
 * Declares what a payment-method screen manager offers: it is created or restored, takes API
 * errors, exposes the current method and handles back presses, and it reports selection, list
 * changes, vaulting, loss of authorization and errors through the nested listener.
 */
package com.galrotro.android.sdk.ui.payment;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.payment.model.Card;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

public interface SdkPaymentMethodsManager extends ApiErrorReceiver {

    /**
     * These tags are how implementations find the list and add/edit fragments again, so each tag
     * must name only one fragment in the container.
     */
    String FRAG_TAG_PAYMENT_METHODS_LIST     = "PaymentMethodsListFragment";
    String FRAG_TAG_PAYMENT_METHODS_ADD_EDIT = "PaymentMethodsAddEditFragment";

    void onCreate();

    void onRestore(PaymentMethod restoredPaymentMethod);

    void addPaymentMethod(PaymentMethod paymentMethod);

    PaymentMethod getPaymentMethod();

    boolean onBackPressed();

    interface PaymentMethodManagerListener {
        void onPaymentMethodSelected(PaymentMethod paymentMethod, boolean fromSavedInstanceState);
        void onPaymentMethodDeleted(PaymentMethod paymentMethod);
        void onPaymentMethodEdited(PaymentMethod paymentMethod);
        void onPaymentMethodAdded(PaymentMethod paymentMethod);
        void onUserUnauthorized();
        void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod);
        void onInitialLoad();
        void showError(String message);
        void showFatalError(ApiError error, String message);
    }
}
