package com.galrotro.android.view.paymentcard.util;

/**
 * The fields of the payment card view.
 */
public enum PaymentEntryField {
    /**
     * Renaming or reordering changes name() and ordinal(), which callers may compare.
     */
    CARD_NUMBER,
    EXPIRATION_DATE,
    VERIFICATION_CODE,
    POSTAL_CODE
}
