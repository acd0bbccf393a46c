package com.galrotro.android.utilities;

import android.text.TextUtils;

import com.galrotro.api.model.AuthUser;

import java.util.regex.Pattern;

public final class EmailUtils {

    /**
     * Prefers the first verified email and falls back to the account email only when that is
     * missing or empty; returns null when neither exists or authUser is null.
     */
    public static String getUserEmail(final AuthUser authUser) {
        String email = null;

        if (authUser != null && authUser.verifiedContactMethods != null && authUser.verifiedContactMethods.verifiedEmails != null && !authUser.verifiedContactMethods.verifiedEmails.isEmpty()) {
            email = authUser.verifiedContactMethods.verifiedEmails.get(0);
        }

        if (TextUtils.isEmpty(email) && authUser != null && !TextUtils.isEmpty(authUser.email)) {
            email = authUser.email;
        }

        return email;
    }

    private EmailUtils() {
        throw new AssertionError("No Instances.");
    }

    /**
     * Matches if the string has at least one character followed by an '@' followed by at least one more character.
     */
    private static final Pattern PATTERN_EMAIL = Pattern.compile(".+@.+");

    /**
     * Checks the email against a basic email format.
     *
     * @param email the email to validate. Could be empty string.
     *
     * @return true if email matches the basic email format.
     */
    public static boolean isEmail(CharSequence email) {
        // A null argument throws, as the matcher cannot take null; the pattern has no anchors
        // because matches() requires the whole input to match.
        return PATTERN_EMAIL.matcher(email).matches();
    }
}
