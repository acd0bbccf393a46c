/*
 * An unchecked exception for a suspended payout method; each of its four constructors passes its
 * arguments straight to the matching RuntimeException constructor.
 */
package com.galrotro.android.sdk.payout;

public class PayoutMethodSuspendedError extends RuntimeException {

    public PayoutMethodSuspendedError() {
        super();
    }

    public PayoutMethodSuspendedError(String message) {
        super(message);
    }

    public PayoutMethodSuspendedError(String message, Throwable cause) {
        super(message, cause);
    }

    public PayoutMethodSuspendedError(Throwable cause) {
        super(cause);
    }
}
