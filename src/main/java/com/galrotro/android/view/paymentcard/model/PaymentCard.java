package com.galrotro.android.view.paymentcard.model;

/**
 * A payment card as entered in the payment card view, once every field has been validated.
 */
public class PaymentCard {
    public PaymentCardType cardType;
    /**
     * The full number, unlike PaymentCardPartial, which keeps only four digits.
     */
    public String cardNumber;
    public Integer expirationMonth;
    public Integer expirationYear;
    public String verification;
    public String postalCode;
}
