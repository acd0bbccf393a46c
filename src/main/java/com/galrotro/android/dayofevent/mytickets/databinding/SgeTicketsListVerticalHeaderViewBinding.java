/*
 * Binds the single header text view of the vertical list header layout: inflate adds the layout to
 * the given parent and binds that parent, and bind throws if the header ID is absent.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsListVerticalHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textHeader;

  private SgeTicketsListVerticalHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sge_tickets_list_vertical_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the lookup is checked inline, and a missing
    // view throws with the resource name of text_header.
    int id = R.id.text_header;
    GalroTroTextView textHeader = rootView.findViewById(id);
    if (textHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SgeTicketsListVerticalHeaderViewBinding(rootView, textHeader);
  }
}
