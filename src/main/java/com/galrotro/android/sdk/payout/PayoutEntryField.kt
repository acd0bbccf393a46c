package com.galrotro.android.sdk.payout

/**
 * The entry fields of a payout method request.
 */
enum class PayoutEntryField {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    COUNTRY,
    FIRST_NAME,
    LAST_NAME,
    DATE_OF_BIRTH,
    EMAIL,
    /**
     * For an error tied to no single field, such as a missing funding type.
     */
    GENERAL,
    BANK_ACCOUNT,
    BANK_ROUTING,
    VENMO_EMAIL,
    VENMO_PHONE,
}
