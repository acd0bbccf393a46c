/*
 * Binds a checkout section layout inflated directly into a supplied parent, exposing a drop-down
 * image, an icon image and a MaxWidthLinearLayout container. inflate attaches the views to the
 * parent and binds the parent, so getRoot returns that parent. bind needs all three ids present
 * and throws on the first one missing.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.MaxWidthLinearLayout;

import java.util.Objects;

public final class SgCheckoutSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaxWidthLinearLayout layoutContainer;

  private SgCheckoutSectionLayoutBinding(@NonNull View rootView,
      @NonNull ImageView imageDropDown, @NonNull ImageView imageIcon,
      @NonNull MaxWidthLinearLayout layoutContainer) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.imageIcon = imageIcon;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCheckoutSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the inflate root attaches the inflated views to it, so bind is handed the
    // parent itself.
    inflater.inflate(R.layout.sg_checkout_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SgCheckoutSectionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Searches image_drop_down, then image_icon, then layout_container. If only layout_container
    // is missing, id ends as R.id.layout_container and that name appears in the message.
    missingId: {
      id = R.id.image_drop_down;
      ImageView imageDropDown = rootView.findViewById(id);
      if (imageDropDown == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // findViewById's generic result is assigned to MaxWidthLinearLayout, so a view of another
      // class under this id throws ClassCastException here rather than taking the null break.
      MaxWidthLinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new SgCheckoutSectionLayoutBinding(rootView, imageDropDown, imageIcon,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
