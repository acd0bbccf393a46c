package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgDialogWhereDoIFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView bodyText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final GalroTroTextView titleText;

  private SgDialogWhereDoIFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView bodyText, @NonNull ImageView headerImage,
      @NonNull GalroTroTextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerImage = headerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgDialogWhereDoIFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgDialogWhereDoIFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_dialog_where_do_i_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgDialogWhereDoIFindBinding bind(@NonNull View rootView) {
    int id;
    // Code after this block runs only when a lookup failed. id still holds that view's ID, so the
    // thrown message names it through getResourceName.
    missingId: {
      id = R.id.body_text;
      GalroTroTextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      GalroTroTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all three lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new SgDialogWhereDoIFindBinding((ConstraintLayout) rootView, bodyText, headerImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
