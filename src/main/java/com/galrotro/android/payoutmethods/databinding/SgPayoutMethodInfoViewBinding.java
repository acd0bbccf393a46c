/*
 * Binds the payout method info form, which collects name, date of birth, email and an address,
 * with an error text and a continue button under an app bar. Both inflate overloads end in bind,
 * which searches the root for all twelve children in field order. bind stops at the first missing
 * child and throws a NullPointerException naming it. The private constructor is reached only from
 * bind, so every field of a returned instance refers to a view that was found.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Typed view holder for R.layout.sg_payout_method_info_view. Each input field is paired with its
 * wrapping GalroTroTextInputLayout, and both of every pair are required.
 */
public final class SgPayoutMethodInfoViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to CoordinatorLayout and getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A composite view found by a single ID; bind does not look inside it.
   */
  @NonNull
  public final AddressView address;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton continueButton;

  @NonNull
  public final GalroTroEditText dateOfBirth;

  @NonNull
  public final GalroTroTextInputLayout dateOfBirthWrap;

  @NonNull
  public final GalroTroEditText email;

  @NonNull
  public final GalroTroTextInputLayout emailWrap;

  /**
   * Looked up like every other child, so the layout must always contain an error view for bind to
   * succeed.
   */
  @NonNull
  public final GalroTroTextView error;

  @NonNull
  public final GalroTroEditText firstName;

  @NonNull
  public final GalroTroTextInputLayout firstNameWrap;

  @NonNull
  public final GalroTroEditText lastName;

  @NonNull
  public final GalroTroTextInputLayout lastNameWrap;

  private SgPayoutMethodInfoViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressView address, @NonNull BrandAppBarLayout appBarLayout,
      @NonNull GalroTroButton continueButton, @NonNull GalroTroEditText dateOfBirth,
      @NonNull GalroTroTextInputLayout dateOfBirthWrap, @NonNull GalroTroEditText email,
      @NonNull GalroTroTextInputLayout emailWrap, @NonNull GalroTroTextView error,
      @NonNull GalroTroEditText firstName, @NonNull GalroTroTextInputLayout firstNameWrap,
      @NonNull GalroTroEditText lastName, @NonNull GalroTroTextInputLayout lastNameWrap) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.continueButton = continueButton;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthWrap = dateOfBirthWrap;
    this.email = email;
    this.emailWrap = emailWrap;
    this.error = error;
    this.firstName = firstName;
    this.firstNameWrap = firstNameWrap;
    this.lastName = lastName;
    this.lastNameWrap = lastNameWrap;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgPayoutMethodInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgPayoutMethodInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the form's own root; with true, the inflater
    // would return the parent and bind would search and cast the wrong view. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sg_payout_method_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgPayoutMethodInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return. For example, with
    // email_wrap absent, address through email are found, id is left at R.id.email_wrap, and the
    // error, first-name and last-name lookups never run.
    missingId: {
      id = R.id.address;
      AddressView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      GalroTroButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      GalroTroEditText dateOfBirth = rootView.findViewById(id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_wrap;
      GalroTroTextInputLayout dateOfBirthWrap = rootView.findViewById(id);
      if (dateOfBirthWrap == null) {
        break missingId;
      }

      id = R.id.email;
      GalroTroEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrap;
      GalroTroTextInputLayout emailWrap = rootView.findViewById(id);
      if (emailWrap == null) {
        break missingId;
      }

      id = R.id.error;
      GalroTroTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.first_name;
      GalroTroEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_wrap;
      GalroTroTextInputLayout firstNameWrap = rootView.findViewById(id);
      if (firstNameWrap == null) {
        break missingId;
      }

      id = R.id.last_name;
      GalroTroEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_wrap;
      GalroTroTextInputLayout lastNameWrap = rootView.findViewById(id);
      if (lastNameWrap == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views. It throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new SgPayoutMethodInfoViewBinding((CoordinatorLayout) rootView, address, appBarLayout,
          continueButton, dateOfBirth, dateOfBirthWrap, email, emailWrap, error, firstName,
          firstNameWrap, lastName, lastNameWrap);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
