/*
 * Binds the single image view of the generic content image layout. inflate attaches the layout to
 * the given parent and binds from that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming the image ID when no such view is found.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;

import java.util.Objects;

public final class SgGenericContentImageBinding implements ViewBinding {
  private final View rootView;

  public final ImageView image;

  private SgGenericContentImageBinding(@NonNull View rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The layout's views become children of parent, which lets bind(parent) find the image.
    inflater.inflate(R.layout.sg_generic_content_image, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentImageBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    ImageView image = rootView.findViewById(id);
    if (image == null) {
      // Reached only when the lookup returned null; it resolves the ID's resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentImageBinding(rootView, image);
  }
}
