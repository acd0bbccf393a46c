/*
 * Gives typed access to the views of the sg_msv_phone_verification_code_entry layout under a
 * LinearLayout root: three header views, a phone text view, an SgVerificationCodeInputView and a
 * progress bar. inflate builds the tree from the layout and passes its root to bind. bind checks
 * the six child ids in a fixed order and throws on the first one that is absent.
 * phoneVerificationViewContainer is the root itself, so it and getRoot refer to the same
 * LinearLayout.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.R;
import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMsvPhoneVerificationCodeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView headerBody;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView headerTitle;

  @NonNull
  public final SgVerificationCodeInputView inputDisplay;

  @NonNull
  public final LinearLayout phoneVerificationViewContainer;

  @NonNull
  public final GalroTroProgressBar progress;

  @NonNull
  public final GalroTroTextView textPhone;

  private SgMsvPhoneVerificationCodeEntryBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView headerBody, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView headerTitle, @NonNull SgVerificationCodeInputView inputDisplay,
      @NonNull LinearLayout phoneVerificationViewContainer, @NonNull GalroTroProgressBar progress,
      @NonNull GalroTroTextView textPhone) {
    this.rootView = rootView;
    this.headerBody = headerBody;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.inputDisplay = inputDisplay;
    this.phoneVerificationViewContainer = phoneVerificationViewContainer;
    this.progress = progress;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflated root is returned rather than the
    // parent, and the parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.sg_msv_phone_verification_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvPhoneVerificationCodeEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out of this block on null and leaves id at the failing view's id. If
    // header_body and header_image resolve but header_title does not, id is R.id.header_title when
    // the exception is built, and the later lookups never run.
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

      id = R.id.input_display;
      SgVerificationCodeInputView inputDisplay = rootView.findViewById(id);
      if (inputDisplay == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup, so no id check
      // applies. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout phoneVerificationViewContainer = (LinearLayout) rootView;

      id = R.id.progress;
      GalroTroProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_phone;
      GalroTroTextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      return new SgMsvPhoneVerificationCodeEntryBinding((LinearLayout) rootView, headerBody,
          headerImage, headerTitle, inputDisplay, phoneVerificationViewContainer, progress,
          textPhone);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // exact view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
