package com.galrotro.android.view.paymentcard.model;

import android.text.TextUtils;

import com.galrotro.android.view.paymentcard.R;

import java.util.regex.Pattern;

/**
 * Represents different types of payment cards.
 */
public enum PaymentCardType {
    /**
     * strongPattern checks a complete number; weakPattern checks only the leading digits used to
     * detect the type while typing.
     */
    VISA(Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$"),
            Pattern.compile("^4[0-9]"),
            new int[] { 13, 16 },
            PaymentCardConstants.SPACE_INDICES_OTHER,
            3,
            R.string.pcv__verification_name_cvv),

    MASTERCARD(Pattern.compile("^5[1-5][0-9]{14}$"),
            Pattern.compile("^5[1-5]"),
            new int[] { 16 },
            PaymentCardConstants.SPACE_INDICES_OTHER,
            3,
            R.string.pcv__verification_name_cvc),

    AMERICAN_EXPRESS(Pattern.compile("^3[47][0-9]{13}$"),
            Pattern.compile("^3[47]"),
            new int[] { 15 },
            PaymentCardConstants.SPACE_INDICES_AMERICAN_EXPRESS,
            4,
            R.string.pcv__verification_name_cid),

    /**
     * The weak prefix spans up to four digits, such as "6011", which sets
     * MAXIMUM_DETECTION_CHAR_COUNT.
     */
    DISCOVER(Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"),
            Pattern.compile("^6(?:011|5[0-9]{2})"),
            new int[] { 16 },
            PaymentCardConstants.SPACE_INDICES_OTHER,
            3,
            R.string.pcv__verification_name_cid);

    public final Pattern strongPattern;
    public final Pattern weakPattern;

    public final int maxAcceptableLength;

    public final int[] acceptableLengths;
    public final int[] orderedSpaceIndices;

    public final int verificationLength;
    public final int verificationNameResource;

    private PaymentCardType(
            Pattern strongPattern,
            Pattern weakPattern,
            int[] acceptableLengths,
            int[] orderedSpaceIndices,
            int verificationLength,
            int verificationNameResource) {
        this.strongPattern = strongPattern;
        this.weakPattern = weakPattern;
        this.acceptableLengths = acceptableLengths;
        this.orderedSpaceIndices = orderedSpaceIndices;
        this.verificationLength = verificationLength;
        this.verificationNameResource = verificationNameResource;

        // Takes the largest entry, for example 16 from { 13, 16 } for VISA; an empty array would
        // leave 0.
        int maxAcceptableLength = 0;
        for (int length : acceptableLengths) {
            maxAcceptableLength = Math.max(maxAcceptableLength, length);
        }
        this.maxAcceptableLength = maxAcceptableLength;
    }

    /**
     * @param partOfNumber the current card number, or part thereof
     * @return whether the card number could possibly be of this type
     */
    public boolean canBeOf(String partOfNumber) {
        // lookingAt anchors at the start but does not need the whole input to match, so longer
        // partial numbers still qualify.
        return weakPattern.matcher(partOfNumber).lookingAt();
    }

    /**
     * @param number the full card number
     * @return whether this card number is valid
     */
    public boolean isValid(String number) {
        // The length check and the pattern both limit length; strongPattern alone would accept the
        // same lengths for these types.
        return !TextUtils.isEmpty(number)
                && isAcceptableLength(number.length())
                && strongPattern.matcher(number).matches();
    }

    /**
     * @param length a number
     * @return whether this number is acceptable for this card type
     */
    private boolean isAcceptableLength(int length) {
        for (int acceptableLength : acceptableLengths) {
            if (length == acceptableLength) {
                return true;
            }
        }
        return false;
    }

    /**
     * The maximum amount of characters we need to know in order to determine the card type of a number.
     * <p/>
     * This is equal to the maximum number of characters that weakPattern can match.
     */
    public static final int MAXIMUM_DETECTION_CHAR_COUNT = 4;

    /**
     * @param partOfNumber the current card number, or part thereof
     * @return the card type, assuming that the number is a basic type. Null when indeterminate.
     */
    public static PaymentCardType getBasicCardType(String partOfNumber) {
        if (TextUtils.isEmpty(partOfNumber)) {
            return null;
        }

        PaymentCardType[] cardTypes = PaymentCardType.values();
        int cardTypeCount = 0;
        PaymentCardType candidateCardType = null;
        for (PaymentCardType cardType : cardTypes) {
            if (cardType.canBeOf(partOfNumber)) {
                ++cardTypeCount;
                candidateCardType = cardType;
            }
        }

        // Null both when no type matches and when several could; the weak patterns here have
        // disjoint first digits, so only no match gives null.
        if (cardTypeCount == 1) {
            return candidateCardType;
        } else {
            return null;
        }
    }
}
