package com.galrotro.android.view.paymentcard.ui.internal;

import com.galrotro.android.view.paymentcard.util.Utils;

/**
 * Implementation of Luhn algorithm to Validate credit card numbers.
 */
public final class Luhn {

    private Luhn() {
    }

    /**
     * Validates the provided credit card number.
     *
     * @param cardNumber the card number to validate.
     * @return {@code true} if {@code cardNumber} is empty or a valid credit card number, {@code false} otherwise.
     */
    public static boolean check(String cardNumber) {
        // An empty or null number counts as valid, so emptiness has to be checked as a separate
        // rule by callers.
        if (Utils.isEmpty(cardNumber)) {
            return true;
        }

        // Reversing makes index 0 the check digit, so even indices are added as-is and odd indices
        // are doubled.
        StringBuilder reversed = new StringBuilder(cardNumber).reverse();

        // Digits at odd positions (from the right) are doubled; a doubled value above 9 has 9 subtracted
        int offsetSum = 0;
        int sum = 0;

        for (int i = 0; i < reversed.length(); i++) {
            // A non-digit character yields -1 here and still enters the sum; no separate rejection
            // is made.
            int digit = Character.digit(reversed.charAt(i), 10);

            if (i % 2 == 0) {
                sum += digit;
            } else {
                offsetSum += digit * 2;

                // Doubling 5..9 gives 10..18, and subtracting 9 equals summing its two digits,
                // e.g. 7*2=14, 1+4=5=14-9.
                if (digit >= 5) {
                    offsetSum -= 9;
                }
            }
        }

        return (sum + offsetSum) % 10 == 0;
    }
}
