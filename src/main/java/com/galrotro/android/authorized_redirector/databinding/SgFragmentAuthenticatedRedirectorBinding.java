/*
 * Holds typed references to the views of the sg_fragment_authenticated_redirector layout: the
 * error title, body and image, a progress bar, a retry button and a vertical guideline. Callers
 * either inflate the layout through an inflate method or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each required view by ID and builds the binding only when
 * all six are found; getRoot then returns the layout's ConstraintLayout root.
 */
package com.galrotro.android.authorized_redirector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.authorized_redirector.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgFragmentAuthenticatedRedirectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView errorBodyTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final GalroTroTextView errorTitleTextView;

  @NonNull
  public final GalroTroProgressBar progressBar;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final Guideline verticalCenterGuidline;

  private SgFragmentAuthenticatedRedirectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView errorBodyTextView, @NonNull ImageView errorImageView,
      @NonNull GalroTroTextView errorTitleTextView, @NonNull GalroTroProgressBar progressBar,
      @NonNull GalroTroButton retryButton, @NonNull Guideline verticalCenterGuidline) {
    this.rootView = rootView;
    this.errorBodyTextView = errorBodyTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.verticalCenterGuidline = verticalCenterGuidline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView instead, so root
    // stays the layout's own root view rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.sg_fragment_authenticated_redirector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentAuthenticatedRedirectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first missing
    // view in this order; if progress_bar and retry_button are both absent, only progress_bar is
    // reported.
    missingId: {
      id = R.id.error_body_text_view;
      GalroTroTextView errorBodyTextView = (GalroTroTextView) rootView.findViewById(id);
      if (errorBodyTextView == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = (ImageView) rootView.findViewById(id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_title_text_view;
      GalroTroTextView errorTitleTextView = (GalroTroTextView) rootView.findViewById(id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      GalroTroProgressBar progressBar = (GalroTroProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GalroTroButton retryButton = (GalroTroButton) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.vertical_center_guidline;
      Guideline verticalCenterGuidline = (Guideline) rootView.findViewById(id);
      if (verticalCenterGuidline == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SgFragmentAuthenticatedRedirectorBinding((ConstraintLayout) rootView,
          errorBodyTextView, errorImageView, errorTitleTextView, progressBar, retryButton,
          verticalCenterGuidline);
    }
    // Reached only through a break; the missing ID's resource name is looked up so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
