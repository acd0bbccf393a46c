package com.galrotro.android.sdk.payout

/**
 * How a payout entry failed its check.
 */
enum class PayoutEntryErrorType {
    REQUIRED_FIELD,
    INVALID_FIELD,
    /**
     * Used with GENERAL by PayoutMethodRequestBuilder.build when no funding type is set.
     */
    NO_BANK_OR_VENMO,
    SELECT_ONE,
}
