package com.galrotro.android.view.paymentcard.model;

/**
 * Where a card number's groups of digits end (a space follows each), by card type.
 */
final class PaymentCardConstants {
    /** 3782 822463 10005 */
    static final int[] SPACE_INDICES_AMERICAN_EXPRESS = {4, 10};
    /** 4111 1111 1111 1111 */
    static final int[] SPACE_INDICES_OTHER = {4, 8, 12};

    /**
     * Only holds constants; the private constructor stops instantiation.
     */
    private PaymentCardConstants() {
    }
}
