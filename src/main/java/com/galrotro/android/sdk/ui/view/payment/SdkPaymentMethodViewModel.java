/*
 * Pairs a payment method with whether it is currently selected, and makes the pair Parcelable so
 * it can be passed in intents or saved state.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.galrotro.api.model.checkout.PaymentMethod;

public class SdkPaymentMethodViewModel implements Parcelable {

  public static final Creator<SdkPaymentMethodViewModel> CREATOR =
      new Creator<SdkPaymentMethodViewModel>() {
        @Override
        public SdkPaymentMethodViewModel createFromParcel(Parcel source) {
          return new SdkPaymentMethodViewModel(source);
        }

        @Override
        public SdkPaymentMethodViewModel[] newArray(int size) {
          return new SdkPaymentMethodViewModel[size];
        }
      };

  public PaymentMethod paymentMethod;

  public boolean isSelected;

  public SdkPaymentMethodViewModel(
      @NonNull
          PaymentMethod paymentMethod,
      boolean isSelected
  ) {
    this.paymentMethod = paymentMethod;
    this.isSelected = isSelected;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags
  ) {
    // The write order must match the private Parcel constructor: the payment method first, then
    // the selection flag as a single byte, 1 or 0.
    dest.writeParcelable(this.paymentMethod, 0);
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
  }

  private SdkPaymentMethodViewModel(Parcel in) {
    // Reading with PaymentMethod's class loader lets the nested Parcelable be recreated, and any
    // nonzero byte reads back as selected.
    this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
    this.isSelected = in.readByte() != 0;
  }
}
