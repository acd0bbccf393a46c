/*
 * Binds only the markdown text layout of an acknowledgement view, inflating it into, and rooting
 * it at, a caller's container. Unlike the explicit variant, no checkbox or required marker is
 * looked up.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import java.util.Objects;

public final class SgViewImplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarkdownTextViewLayout text;

  private SgViewImplicitAcknowledgementBinding(@NonNull View rootView,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewImplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, so a null parent never reaches bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_implicit_acknowledgement, parent);
    return bind(parent);
  }

  /**
   * With a single id there is no labeled block: the null check throws directly, naming text
   * through getResourceName.
   */
  @NonNull
  public static SgViewImplicitAcknowledgementBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    MarkdownTextViewLayout text = rootView.findViewById(id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgViewImplicitAcknowledgementBinding(rootView, text);
  }
}
