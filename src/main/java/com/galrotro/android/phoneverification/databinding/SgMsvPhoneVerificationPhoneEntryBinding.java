/*
 * Gives typed access to the views of the sg_msv_phone_verification_phone_entry layout under a
 * ConstraintLayout root. These are the header title, body and image, a phone number edit field
 * with its error text, a submit button and the phoneNumberWrap LinearLayout. inflate builds the
 * tree and passes its root to bind. bind resolves all seven children by id in a fixed order and
 * throws on the first one absent. No child field aliases the root, so the root is reachable only
 * through getRoot.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMsvPhoneVerificationPhoneEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView headerBody;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView headerTitle;

  @NonNull
  public final GalroTroEditText phoneNumberEdit;

  @NonNull
  public final GalroTroTextView phoneNumberError;

  @NonNull
  public final GalroTroButton phoneNumberSubmit;

  /**
   * Found by id inside the root, and never the root itself, since the root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout phoneNumberWrap;

  private SgMsvPhoneVerificationPhoneEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView headerBody, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView headerTitle, @NonNull GalroTroEditText phoneNumberEdit,
      @NonNull GalroTroTextView phoneNumberError, @NonNull GalroTroButton phoneNumberSubmit,
      @NonNull LinearLayout phoneNumberWrap) {
    this.rootView = rootView;
    this.headerBody = headerBody;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberSubmit = phoneNumberSubmit;
    this.phoneNumberWrap = phoneNumberWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root is returned rather than the parent, with the parent
    // only supplying layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.sg_msv_phone_verification_phone_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvPhoneVerificationPhoneEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to that view's id. If phone_number_edit is absent, the
    // three header lookups succeed, id becomes R.id.phone_number_edit, and the last three lookups
    // are never tried.
    missingId: {
      id = R.id.header_body;
      GalroTroTextView headerBody = rootView.findViewById(id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      GalroTroTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      GalroTroEditText phoneNumberEdit = rootView.findViewById(id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      GalroTroTextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_submit;
      GalroTroButton phoneNumberSubmit = rootView.findViewById(id);
      if (phoneNumberSubmit == null) {
        break missingId;
      }

      id = R.id.phone_number_wrap;
      LinearLayout phoneNumberWrap = rootView.findViewById(id);
      if (phoneNumberWrap == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new SgMsvPhoneVerificationPhoneEntryBinding((ConstraintLayout) rootView, headerBody,
          headerImage, headerTitle, phoneNumberEdit, phoneNumberError, phoneNumberSubmit,
          phoneNumberWrap);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
