/*
 * Inflates the loading-state layout and holds typed references to its FrameLayout root and its
 * loading progress bar. Both inflate overloads lead into bind, which looks up the progress bar by
 * id. If the progress bar is absent, bind throws a NullPointerException whose message names the
 * missing id.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;

public final class SgMsvContentStateContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressLoading;

  private SgMsvContentStateContentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroContentLoadingProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to the inflater. Attaching is a
   * separate addView call, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SgMsvContentStateContentLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_msv_content_state_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvContentStateContentLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // Leaving this block through break skips the return and keeps id set to the view that was not
    // found.
    missingId: {
      id = R.id.progress_loading;
      GalroTroContentLoadingProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new SgMsvContentStateContentLoadingBinding((FrameLayout) rootView, progressLoading
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
