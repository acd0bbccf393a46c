/*
 * Holds typed references to the three text views of the split item layout, whose root is a
 * RelativeLayout. Either inflate overload reads the layout and passes its root to bind, which
 * finds each child by id and builds the holder, or throws with the name of the first id it could
 * not find. Callers can also call bind directly on a view already inflated from this layout.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleSplitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GalroTroTextView textAnnotation;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textLabel;

  private SgTicketSaleSplitItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GalroTroTextView textAnnotation, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textLabel) {
    this.rootView = rootView;
    this.textAnnotation = textAnnotation;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent; parent still supplies the layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.sg_ticket_sale_split_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleSplitItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the exception names the view that is missing; the block returns only when all three
    // lookups succeed.
    missingId: {
      id = R.id.text_annotation;
      GalroTroTextView textAnnotation = rootView.findViewById(id);
      if (textAnnotation == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_label;
      GalroTroTextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new SgTicketSaleSplitItemBinding((RelativeLayout) rootView, textAnnotation,
          textDescription, textLabel);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/text_label, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
