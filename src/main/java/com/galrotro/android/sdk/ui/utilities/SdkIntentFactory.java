package com.galrotro.android.sdk.ui.utilities;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity;
import com.galrotro.android.sdk.ui.activity.transaction.SdkTransactionsActivity;
import com.galrotro.android.sdk.ui.activity.verification.SdkVerificationCodeReentryActivity;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public class SdkIntentFactory {
  /**
   * Utility holder of static factory methods; the constructor throws so that reflection cannot
   * create an instance either.
   */
  private SdkIntentFactory() {
    throw new AssertionError("no new instances");
  }

  /**
   * Creates and configures an intent used to launch the Payment Methods screen.
   *
   * @param context A context used to launch the Activity or Fragment
   * @param paymentSelectionMode Payment selection mode for the screen. This controls the options
   *     available when a payment method is selected. See {@link SdkPaymentMethodsListFragment.SelectionMode} for options
   * @return a configured intent that can be used to launch the Payment Methods screen
   */
  @NonNull
  public static Intent getPaymentMethodsIntent(final @NonNull Context context, final @NonNull SdkPaymentMethodsListFragment.SelectionMode paymentSelectionMode) {
    final Intent intent = new Intent(context, SdkPaymentMethodsActivity.class);

    // pass along the mode
    intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_SELECTION_MODE", paymentSelectionMode);

    return intent;
  }

  /**
   * Creates and configures an intent used to launch the Email Contact query screen
   *
   * @return a configured intent that can be used to launch the Contact query screen
   */
  @NonNull
  public static Intent getEmailContactQueryIntent() {
    // Implicit pick intent over the contacts email table; the result is a content URI pointing at
    // the chosen email row.
    return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
  }

  /**
   * Creates and configures an intent used to launch the Verify card screen
   *
   * @param context A context used to launch the Activity or Fragment
   * @param cardType Card type. See {@link PaymentMethodCardType} for the possible types
   * @param lastFour last four digits of the card associated with the verify attempt
   * @param errorMessage Error message to display on the verify screen
   * @return a configured intent that can be used to launch the Verify card screen
   */
  @NonNull
  public static Intent getVerifyCardIntent(final @NonNull Context context, final @NonNull PaymentMethodCardType cardType, final @NonNull String lastFour, final @NonNull String errorMessage) {
    final Intent intent = new Intent(context, SdkVerificationCodeReentryActivity.class);

    // Sends the ordinal rather than the enum, so the reader has to map it back with
    // values()[ordinal]; reordering PaymentMethodCardType changes which type arrives.
    intent.putExtra(".extras.PaymentMethodCardType", cardType.ordinal());
    // Unlike the error key, these two keys carry no package prefix; the reading activity has to
    // use the same literal strings.
    intent.putExtra(".extras.PaymentMethodLastFourDigits", lastFour);
    intent.putExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR", errorMessage);

    return intent;
  }

  /**
   * Creates and configures an intent used to launch the Transaction History screen
   *
   * @param context A context used to launch the Activity or Fragment
   * @return a configured intent that can be used to launch the Transaction History screen
   */
  @NonNull
  public static Intent getTransactionsIntent(Context context) {
    return new Intent(context, SdkTransactionsActivity.class);
  }
}
