/*
 * Checked exception that carries the PaymentEntryField it concerns, read back through getField.
 */
package com.galrotro.android.view.paymentcard.util;

public class MissingPaymentEntryException extends Exception {

    private final PaymentEntryField field;

    public MissingPaymentEntryException(final PaymentEntryField field) {
        this.field = field;
    }

    public PaymentEntryField getField() {
        return field;
    }
}
