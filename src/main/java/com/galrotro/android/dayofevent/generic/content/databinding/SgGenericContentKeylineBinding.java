/*
 * Binds the keyline view of the generic content keyline layout. inflate attaches the layout to a
 * parent and binds from that parent, which is then the root. bind throws a NullPointerException
 * naming view_keyline when no view with that ID is found.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;

import java.util.Objects;

public final class SgGenericContentKeylineBinding implements ViewBinding {
  private final View rootView;

  /**
   * Typed as a plain View, so a view of any class that carries the view_keyline ID satisfies the
   * lookup.
   */
  public final View viewKeyline;

  private SgGenericContentKeylineBinding(@NonNull View rootView, @NonNull View viewKeyline) {
    this.rootView = rootView;
    this.viewKeyline = viewKeyline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentKeylineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since bind searches from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_generic_content_keyline, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentKeylineBinding bind(@NonNull View rootView) {
    int id = R.id.view_keyline;
    View viewKeyline = rootView.findViewById(id);
    if (viewKeyline == null) {
      // Only on failure: the numeric ID becomes its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgGenericContentKeylineBinding(rootView, viewKeyline);
  }
}
