/*
 * Wraps the view_support_loading layout, whose FrameLayout root is the only view kept. inflate
 * builds the tree, optionally adds it to parent, and passes it to bind, which checks for null and
 * casts the root.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.R;

public final class ViewSupportLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewSupportLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_support_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so past the null check the only failure is a root that is not a
    // FrameLayout, which throws ClassCastException.
    return new ViewSupportLoadingBinding((FrameLayout) rootView);
  }
}
