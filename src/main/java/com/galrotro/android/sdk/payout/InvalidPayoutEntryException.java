/*
 * A checked exception naming the payout entry field that failed and the kind of failure, which
 * defaults to REQUIRED_FIELD when only the field is given.
 */
package com.galrotro.android.sdk.payout;

public class InvalidPayoutEntryException extends Exception {
    public final PayoutEntryField field;
    public final PayoutEntryErrorType type;

    public InvalidPayoutEntryException(PayoutEntryField field) {
        this.field = field;
        this.type = PayoutEntryErrorType.REQUIRED_FIELD;
    }

    public InvalidPayoutEntryException(PayoutEntryField field, PayoutEntryErrorType type) {
        this.field = field;
        this.type = type;
    }
}
