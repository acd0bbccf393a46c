/*
 * Gives typed access to six digit text views, input_digit_1 to input_digit_6, that the
 * sg_view_verification_code_input layout places into a parent supplied by the caller. Other
 * inflate methods return a new root, but this one puts the layout's content into the parent and
 * binds against the parent, so getRoot returns that parent. bind checks the six ids in order and
 * throws, naming the first one absent.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgViewVerificationCodeInputBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; after inflate it is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView inputDigit1;

  @NonNull
  public final GalroTroTextView inputDigit2;

  @NonNull
  public final GalroTroTextView inputDigit3;

  @NonNull
  public final GalroTroTextView inputDigit4;

  @NonNull
  public final GalroTroTextView inputDigit5;

  @NonNull
  public final GalroTroTextView inputDigit6;

  private SgViewVerificationCodeInputBinding(@NonNull View rootView,
      @NonNull GalroTroTextView inputDigit1, @NonNull GalroTroTextView inputDigit2,
      @NonNull GalroTroTextView inputDigit3, @NonNull GalroTroTextView inputDigit4,
      @NonNull GalroTroTextView inputDigit5, @NonNull GalroTroTextView inputDigit6) {
    this.rootView = rootView;
    this.inputDigit1 = inputDigit1;
    this.inputDigit2 = inputDigit2;
    this.inputDigit3 = inputDigit3;
    this.inputDigit4 = inputDigit4;
    this.inputDigit5 = inputDigit5;
    this.inputDigit6 = inputDigit6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it; a null parent fails
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so its return value is not needed,
    // and bind then searches the parent.
    inflater.inflate(R.layout.sg_view_verification_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewVerificationCodeInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null at any step breaks out with id left at that digit's id. For example, id is
    // R.id.input_digit_4 if the first three digits are found but the fourth is not.
    missingId: {
      id = R.id.input_digit_1;
      GalroTroTextView inputDigit1 = rootView.findViewById(id);
      if (inputDigit1 == null) {
        break missingId;
      }

      id = R.id.input_digit_2;
      GalroTroTextView inputDigit2 = rootView.findViewById(id);
      if (inputDigit2 == null) {
        break missingId;
      }

      id = R.id.input_digit_3;
      GalroTroTextView inputDigit3 = rootView.findViewById(id);
      if (inputDigit3 == null) {
        break missingId;
      }

      id = R.id.input_digit_4;
      GalroTroTextView inputDigit4 = rootView.findViewById(id);
      if (inputDigit4 == null) {
        break missingId;
      }

      id = R.id.input_digit_5;
      GalroTroTextView inputDigit5 = rootView.findViewById(id);
      if (inputDigit5 == null) {
        break missingId;
      }

      id = R.id.input_digit_6;
      GalroTroTextView inputDigit6 = rootView.findViewById(id);
      if (inputDigit6 == null) {
        break missingId;
      }

      // The binding stores rootView as given, with no cast, so any view type holding all six
      // digits is accepted.
      return new SgViewVerificationCodeInputBinding(rootView, inputDigit1, inputDigit2, inputDigit3,
          inputDigit4, inputDigit5, inputDigit6);
    }
    // getResourceName turns the numeric id into its full resource name, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
