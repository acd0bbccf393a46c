/*
 * Binds the network-error layout, exposing its LinearLayout root, title text and retry button as
 * typed fields. Inflation goes through bind, which checks the title first and the retry button
 * second, so when both are absent the error names only the title. The root is held twice: as the
 * private root and as sgMsvErrorContainer, which refer to the same view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMsvErrorNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView errorTitle;

  /**
   * Same object as the root view, so changes through either reference affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout sgMsvErrorContainer;

  @NonNull
  public final GalroTroButton tapToRetry;

  private SgMsvErrorNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull GalroTroTextView errorTitle, @NonNull LinearLayout sgMsvErrorContainer,
      @NonNull GalroTroButton tapToRetry) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.sgMsvErrorContainer = sgMsvErrorContainer;
    this.tapToRetry = tapToRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout parameters, and attaching happens afterwards through
   * addView. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_msv_error_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvErrorNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.error_title;
      GalroTroTextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root itself, cast. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout sgMsvErrorContainer = (LinearLayout) rootView;

      id = R.id.tap_to_retry;
      GalroTroButton tapToRetry = rootView.findViewById(id);
      if (tapToRetry == null) {
        break missingId;
      }

      return new SgMsvErrorNetworkBinding((LinearLayout) rootView, errorTitle, sgMsvErrorContainer,
          tapToRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
