package com.galrotro.android.payment

/**
 * A required billing field of [type] was left empty.
 */
class MissingBillingEntryException(val type: BillingEntryFieldType) : Exception(type.name)

/**
 * The billing field of [type] holds no choice its options allow.
 */
class InvalidBillingEntryException(val type: BillingEntryFieldType) : Exception(type.name)

/**
 * The billing field of [type] failed its pattern; [errorMessage] tells why.
 */
class BillingEntryFailedRegexException(val type: BillingEntryFieldType, val errorMessage: String) : Exception(errorMessage)
