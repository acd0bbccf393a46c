/*
 * Turns an AuthUser or a TransferRecipient into display strings and answers whether a given email
 * or phone belongs to the user. The name helpers pick the best available field and fall back to
 * the username or to null. The phone checks run both sides through PhoneNumbers before comparing
 * them. toSgUser builds an SgUser from two of the name helpers, so any null they return passes
 * into it.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galrotro.android.common.PhoneNumbers;
import com.galrotro.android.common.R;
import com.galrotro.api.model.AuthUser;
import com.galrotro.domain.common.model.SgUser;
import com.galrotro.domain.common.model.SgUserImages;
import com.galrotro.domain.common.model.transfers.TransferRecipient;
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail;
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone;
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown;
import com.galrotro.java.util.SgTextUtils;

public class UserUtils {
    private UserUtils() {
        throw new AssertionError("no new instances");
    }

    /**
     * Returns null when the first name is empty, so callers must handle a missing name; otherwise
     * it fills one of two string resources, depending on whether a last name exists.
     */
    public static String getUserDisplayName(Context context, AuthUser authUser) {
        String firstName = authUser.getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            // no first name, this is the best we got
            return null;
        }

        String lastName = authUser.getLastName();
        if (TextUtils.isEmpty(lastName)) {
            return context.getString(R.string.sg_settings_name_first_fmt, firstName);
        } else {
            return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, lastName);
        }
    }

    /**
     * Email and phone recipients show their raw address or number, and unknown ones show a
     * localized label. Any other recipient is cast to SgUser, whose short full name falls back to
     * the username when empty.
     */
    public static String getDisplayName(TransferRecipient recipient, Resources resources) {
        if (recipient instanceof TransferRecipientEmail) {
            return ((TransferRecipientEmail) recipient).email;
        } else if (recipient instanceof TransferRecipientPhone) {
            return ((TransferRecipientPhone) recipient).phone;
        } else if (recipient instanceof TransferRecipientUnknown) {
            return resources.getString(R.string.sg_transfer_recipient_unknown);
        } else {
            SgUser user = (SgUser) recipient;
            return SgTextUtils.isEmpty(user.shortFullName) ? user.username : user.shortFullName;
        }
    }

    /**
     * Only SgUser differs from getDisplayName here, using the full name instead of the short one;
     * every other recipient type is delegated unchanged.
     */
    public static String getDisplayNameFull(TransferRecipient recipient, Resources resources) {
        if (recipient instanceof SgUser) {
            SgUser user = (SgUser) recipient;
            return SgTextUtils.isEmpty(user.fullName) ? user.username : user.fullName;
        } else {
            return getDisplayName(recipient, resources);
        }
    }

    public static String getAccountIdentifier(final AuthUser authUser) {
        if (!SgTextUtils.isEmpty(authUser.username)) {
            return getUsernameWithSymbol(authUser.username);
        } else if (!SgTextUtils.isEmpty(authUser.email)) {
            return authUser.email;
        }
        return null;
    }


    private static String getUsernameWithSymbol(String username) {
        return "@" + username;
    }

    /**
     * Returns True if the user has at least one verified email that matches the email param
     *
     * @param authUser the user
     * @param email    the email
     *
     * @return true if the user has the verified email
     */
    public static boolean isVerifiedEmail(AuthUser authUser, String email) {
        // A null user is a caller error and throws, whereas a null email or missing verified data
        // simply means not verified.
        if (authUser == null) {
            throw new IllegalArgumentException("User cannot be null");
        }

        if (email == null) {
            return false;
        }


        if (authUser.verifiedContactMethods == null) {
            return false;
        }

        if (authUser.verifiedContactMethods.verifiedEmails == null) {
            return false;
        }

        // contains compares with String equality, so the match is exact and case-sensitive, with
        // no normalization.
        return authUser.verifiedContactMethods.verifiedEmails.contains(email);

    }

    public static boolean isVerifiedPhone(final AuthUser authUser, final String phoneNumber) throws IllegalArgumentException {

        if (authUser == null) {
            throw new IllegalArgumentException("User cannot be null");
        }

        if (phoneNumber == null) {
            return false;
        }

        if (authUser.verifiedContactMethods == null) {
            return false;
        }

        if (authUser.verifiedContactMethods.verifiedPhones == null) {
            return false;
        }

        // The candidate is formatted once before the loop, and each verified phone is formatted
        // the same way, so only the formatted forms are compared.
        final String newPhoneE164 = PhoneNumbers.formatPhoneNumberWithDefaultLocale(phoneNumber);

        String userPhoneE164;

        for (String userPhone : authUser.verifiedContactMethods.verifiedPhones) {

            userPhoneE164 = PhoneNumbers.formatPhoneNumberWithDefaultLocale(userPhone);

            if (userPhoneE164.equals(newPhoneE164)) {

                return true;
            }

        }

        return false;
    }

    public static boolean isAccountPhone(final AuthUser authUser, final String phoneNumber) {
        if (authUser == null) {
            throw new IllegalArgumentException("User cannot be null");
        }
        // Empty strings are rejected here as well as null, before any formatting is attempted, and
        // the formatted forms are then compared ignoring case.
        if (SgTextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        if (SgTextUtils.isEmpty(authUser.phoneNumber)) {
            return false;
        }

        final String newPhoneE164 = PhoneNumbers.formatPhoneNumberWithDefaultLocale(phoneNumber);
        final String accountPhoneE164 = PhoneNumbers.formatPhoneNumberWithDefaultLocale(authUser.phoneNumber);

        return newPhoneE164.equalsIgnoreCase(accountPhoneE164);
    }

    /**
     * Returns null without a first name and the first name alone without a last name. Otherwise it
     * uses the first-and-last format with only the first character of the last name.
     */
    public static String getShortFullName(Context context, AuthUser authUser) {
        String firstName = authUser.firstName;
        if (TextUtils.isEmpty(firstName)) {
            return null;
        }

        String lastName = authUser.lastName;
        if (TextUtils.isEmpty(lastName)) {
            return firstName;
        }

        return context.getString(R.string.sg_settings_name_first_and_last_fmt, firstName, SgTextUtils.firstCharacter(lastName));
    }

    /**
     * Converts an AuthUser into an SgUser
     *
     * @param context the context to be used to extract strings
     * @param authUser the authUser to convert to SgUser
     *
     * @return the converted SgUser
     */
    public static SgUser toSgUser(final Context context, final AuthUser authUser) {
        // authUser is dereferenced directly, so it must not be null. The username fills both the
        // first and the sixth constructor arguments, and the two computed names are null when the
        // first name is empty.
        return new SgUser(//
                authUser.username, //
                authUser.firstName, //
                authUser.lastName, //
                getUserDisplayName(context, authUser), //
                getShortFullName(context, authUser), //
                authUser.username, //
                new SgUserImages(authUser.profileImage), //
                authUser.id//
        );
    }
}
