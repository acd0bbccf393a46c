/*
 * Defines the analytics callbacks for the payment method screens: screen views, field focus, edit
 * results and errors, and recoupment choices and warnings, each tagged with mode, source or edit
 * flag.
 */
package com.galrotro.android.payment;

public interface PaymentMethodsAnalytics {

    void onScreenShown();

    void onScreenShown(AddEditMode mode, String paymentSource, Boolean isEdit);

    void onFieldFocused(PaymentFieldType fieldType, Boolean isEdit, String paymentSource);

    void onUserPaymentEditSuccess(AddEditMode mode, Boolean isEdit, String paymentSource);

    void onUserPaymentEditError(AddEditMode mode, long paymentID, String paymentSource, Boolean isEdit, String errorMessage);

    void onRecoupmentSelected(boolean selected, String paymentSource);

    void onRecoupmentWarningShowed();
}
