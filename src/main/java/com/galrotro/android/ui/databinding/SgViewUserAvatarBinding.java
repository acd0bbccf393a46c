/*
 * Binds the two MaskedImageView children of the user avatar layout to the fields userImage and
 * userImageNoInfo. inflate attaches the layout to the given parent and then calls bind on that
 * parent, which becomes the root. bind alone works on any view already containing both ids. Both
 * views must exist, since bind throws rather than return a partly filled binding.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.MaskedImageView;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link R.layout#sg_view_user_avatar}.
 * <p>
 * This is intended as a convenience for accessing views within a layout resource from code.
 */
public final class SgViewUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskedImageView userImage;

  @NonNull
  public final MaskedImageView userImageNoInfo;

  private SgViewUserAvatarBinding(@NonNull View rootView, @NonNull MaskedImageView userImage,
      @NonNull MaskedImageView userImageNoInfo) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userImageNoInfo = userImageNoInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the parent both receives the inflated views and is the view bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_user_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewUserAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // userImage is looked up before userImageNoInfo, so if both are missing the error names
    // user_image.
    missingId: {
      id = R.id.user_image;
      MaskedImageView userImage = (MaskedImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_no_info;
      MaskedImageView userImageNoInfo = (MaskedImageView) rootView.findViewById(id);
      if (userImageNoInfo == null) {
        break missingId;
      }

      return new SgViewUserAvatarBinding(rootView, userImage, userImageNoInfo);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
