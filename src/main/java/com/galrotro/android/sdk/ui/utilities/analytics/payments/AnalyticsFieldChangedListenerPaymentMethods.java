/*
 * Wires payment-form analytics onto an EditText. attachToField builds one listener and registers
 * it as both the focus listener and a text watcher, so the base class can compare the text across
 * a focus change. When a changed field loses focus, the fixed field type is forwarded with the
 * eligibility flag and token to the analytics callback.
 */
package com.galrotro.android.sdk.ui.utilities.analytics.payments;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.payment.PaymentFieldType;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.ui.utilities.analytics.AnalyticsFieldChangedListener;

import rx.Single;

public class AnalyticsFieldChangedListenerPaymentMethods extends AnalyticsFieldChangedListener<PaymentFieldType> {

  public static void attachToField(
      @NonNull
          EditText editText,
      @Nullable
          PaymentMethodsAnalytics callback,
      @NonNull
          PaymentFieldType fieldType,
      @Nullable
          Boolean recoupmentEligible,
      String token
  ) {
    final AnalyticsFieldChangedListenerPaymentMethods listener = new AnalyticsFieldChangedListenerPaymentMethods(
        callback,
        Single.just(fieldType),
        recoupmentEligible,
        token
    );

    // setOnFocusChangeListener replaces any focus listener already on the field, while
    // addTextChangedListener adds to the existing watchers.
    editText.setOnFocusChangeListener(listener);
    editText.addTextChangedListener(listener);
  }

  @Nullable
  private final PaymentMethodsAnalytics callback;

  private final Boolean recoupmentEligible;

  private final String token;

  private AnalyticsFieldChangedListenerPaymentMethods(
      @Nullable
          PaymentMethodsAnalytics callback,
      Single<PaymentFieldType> fieldType,
      @Nullable
          Boolean recoupmentEligible,
      String token
  ) {
    super(fieldType);
    this.callback = callback;
    this.recoupmentEligible = recoupmentEligible;
    this.token = token;
  }

  @Override
  protected void onFieldFocused(
      @NonNull
          PaymentFieldType field
  ) {
    // With a null callback the listener still tracks edits but reports nothing.
    if (callback != null) {
      callback.onFieldFocused(field, recoupmentEligible, token);
    }
  }
}
