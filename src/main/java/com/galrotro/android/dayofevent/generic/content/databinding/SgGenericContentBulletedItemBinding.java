/*
 * Binds the bullet image and its text view in the bulleted item layout. inflate adds the layout to
 * the parent, then bind searches from that parent, which becomes the root. Lookups run in order,
 * bullet then bulleted_text. The binding is built only if both exist; otherwise a
 * NullPointerException names the first ID not found.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  private final View rootView;

  public final ImageView bullet;

  public final GalroTroTextView bulletedText;

  private SgGenericContentBulletedItemBinding(@NonNull View rootView, @NonNull ImageView bullet,
      @NonNull GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.bulletedText = bulletedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means bind(parent) searches the parent's whole tree, including any
    // children it already had.
    inflater.inflate(R.layout.sg_generic_content_bulleted_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID it was looking for. A tree missing only
    // bulleted_text therefore reports bulleted_text, while a tree missing both reports bullet.
    missingId: {
      id = R.id.bullet;
      ImageView bullet = rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.bulleted_text;
      GalroTroTextView bulletedText = rootView.findViewById(id);
      if (bulletedText == null) {
        break missingId;
      }

      return new SgGenericContentBulletedItemBinding(rootView, bullet, bulletedText);
    }
    // getResourceName gives the full resource name of the failed ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
