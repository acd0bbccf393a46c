/*
 * Binds an acknowledgement layout made of a checkbox, a required-marker text view and a markdown
 * text layout. The layout is inflated into, and rooted at, a caller's container. inflate always
 * attaches to parent before binding it, so the fields all point into that container's subtree.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgViewExplicitAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroCheckBox checkbox;

  @NonNull
  public final GalroTroTextView required;

  @NonNull
  public final MarkdownTextViewLayout text;

  private SgViewExplicitAcknowledgementBinding(@NonNull View rootView,
      @NonNull GalroTroCheckBox checkbox, @NonNull GalroTroTextView required,
      @NonNull MarkdownTextViewLayout text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.required = required;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are added as children of parent. Calling this twice on the same parent adds a second
   * copy, and bind's lookups then return only the first match for each id.
   */
  @NonNull
  public static SgViewExplicitAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_view_explicit_acknowledgement, parent);
    // parent, not a view from the layout, is passed on, so getRoot returns the caller's container.
    return bind(parent);
  }

  /**
   * Checks checkbox, then required, then text. A root holding the other two but not the checkbox
   * fails naming checkbox.
   */
  @NonNull
  public static SgViewExplicitAcknowledgementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the failure below.
    int id;
    missingId: {
      id = R.id.checkbox;
      GalroTroCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.required;
      GalroTroTextView required = rootView.findViewById(id);
      if (required == null) {
        break missingId;
      }

      id = R.id.text;
      MarkdownTextViewLayout text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // All three references are non-null here, matching the constructor's @NonNull contract.
      return new SgViewExplicitAcknowledgementBinding(rootView, checkbox, required, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
