/*
 * Carries the card details the payment view keeps through a Parcel. writeToParcel and CREATOR must
 * agree field by field and in the same order: last four digits, type name, month, year, postal
 * code. Adding or reordering a field means changing both together.
 */
package com.galrotro.android.view.paymentcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the payment card view knows of a card while it is entered, or of a stored card: never the
 * full number.
 */
public class PaymentCardPartial implements Parcelable {

    public String lastFourDigits;
    public PaymentCardType cardType;
    public Integer expirationMonth;
    public Integer expirationYear;
    public String postalCode;

    public PaymentCardPartial() {
    }

    public PaymentCardPartial(String lastFourDigits, PaymentCardType cardType, Integer expirationMonth,
                              Integer expirationYear, String postalCode) {
        this.lastFourDigits = lastFourDigits;
        this.cardType = cardType;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastFourDigits);
        // The type travels as its enum name. A null type is written as a null string, which the
        // reader maps back to null rather than passing it to valueOf.
        dest.writeString(cardType == null ? null : cardType.name());
        // writeValue is used rather than writeInt so that a null month or year survives the trip.
        // readValue gives back either null or the Integer.
        dest.writeValue(expirationMonth);
        dest.writeValue(expirationYear);
        dest.writeString(postalCode);
    }

    public static final Creator<PaymentCardPartial> CREATOR = new Creator<PaymentCardPartial>() {
        @Override
        public PaymentCardPartial createFromParcel(Parcel source) {
            // Fields are read in the order they were written. The two readValue calls inside the
            // argument list rely on Java's left-to-right evaluation to read the month before the
            // year. A name that is not a PaymentCardType constant makes valueOf throw.
            String lastFourDigits = source.readString();
            String cardType = source.readString();
            return new PaymentCardPartial(
                    lastFourDigits,
                    cardType == null ? null : PaymentCardType.valueOf(cardType),
                    (Integer) source.readValue(Integer.class.getClassLoader()),
                    (Integer) source.readValue(Integer.class.getClassLoader()),
                    source.readString());
        }

        @Override
        public PaymentCardPartial[] newArray(int size) {
            return new PaymentCardPartial[size];
        }
    };
}
