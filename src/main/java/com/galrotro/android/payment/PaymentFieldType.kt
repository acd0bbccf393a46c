package com.galrotro.android.payment

/**
 * The fields of the payment method form, as analytics names them.
 */
enum class PaymentFieldType {
    /**
     * Passed to PaymentMethodsAnalytics.onFieldFocused; renaming one may change what gets
     * reported.
     */
    CARD_NUMBER,
    CARD_EXP_MONTH,
    CARD_CVV,
    BILL_FIRST,
    BILL_LAST,
    BILL_COUNTRY,
    BILL_STREET_1,
    BILL_STREET_2,
    BILL_CITY,
    BILL_STATE,
    BILL_ZIP,
}
