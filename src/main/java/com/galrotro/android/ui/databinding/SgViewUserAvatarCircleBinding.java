/*
 * Binds the two MaskedImageView children of the circle variant of the user avatar layout to
 * userImage and userImageNoInfo. It looks up the same ids as the plain avatar binding, so code can
 * read matching fields from either layout. inflate attaches the layout to the parent and binds the
 * parent as root.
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
 * A {@link ViewBinding} for {@link R.layout#sg_view_user_avatar_circle}.
 * <p>
 * This is intended as a convenience for accessing views within a layout resource from code.
 */
public final class SgViewUserAvatarCircleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskedImageView userImage;

  @NonNull
  public final MaskedImageView userImageNoInfo;

  private SgViewUserAvatarCircleBinding(@NonNull View rootView,
      @NonNull MaskedImageView userImage, @NonNull MaskedImageView userImageNoInfo) {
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
  public static SgViewUserAvatarCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into or to bind, so it fails here with the
    // message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_user_avatar_circle, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewUserAvatarCircleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The code after this block is reached only through a break, since a run where both views are
    // found returns from inside it.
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

      return new SgViewUserAvatarCircleBinding(rootView, userImage, userImageNoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps every public field
    // non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
