/*
 * Checked exception that carries the PaymentEntryField it concerns, read back through getField.
 */
package com.galrotro.android.view.paymentcard.util;

public class InvalidPaymentEntryException extends Exception {

    private final PaymentEntryField field;

    public InvalidPaymentEntryException(final PaymentEntryField field) {
        this.field = field;
    }

    public PaymentEntryField getField() {
        return field;
    }
}
