/*
 * Gives typed access to the recoupment row. It holds an image, a RelativeLayout, a loading frame,
 * a FrameLayout and two text views under an ErrorTextLayout root. Inflating always ends in bind,
 * which finds the six children by ID one after another and builds the holder only when all are
 * present. The root is kept privately for getRoot and publicly as the recoupment field. The first
 * missing child stops binding with a NullPointerException that names its ID.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleRecoupmentBinding implements ViewBinding {
  @NonNull
  private final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imageRecoupmentMethod;

  @NonNull
  public final RelativeLayout layoutRecoupmentMethod;

  @NonNull
  public final ContentLoadingFrameLayout loadingRecoupmentMethod;

  @NonNull
  public final ErrorTextLayout recoupment;

  @NonNull
  public final FrameLayout recoupmentFrame;

  @NonNull
  public final GalroTroTextView textLabelRecoupment;

  @NonNull
  public final GalroTroTextView textRecoupmentMethod;

  private SgTicketSaleRecoupmentBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imageRecoupmentMethod, @NonNull RelativeLayout layoutRecoupmentMethod,
      @NonNull ContentLoadingFrameLayout loadingRecoupmentMethod,
      @NonNull ErrorTextLayout recoupment, @NonNull FrameLayout recoupmentFrame,
      @NonNull GalroTroTextView textLabelRecoupment, @NonNull GalroTroTextView textRecoupmentMethod) {
    this.rootView = rootView;
    this.imageRecoupmentMethod = imageRecoupmentMethod;
    this.layoutRecoupmentMethod = layoutRecoupmentMethod;
    this.loadingRecoupmentMethod = loadingRecoupmentMethod;
    this.recoupment = recoupment;
    this.recoupmentFrame = recoupmentFrame;
    this.textLabelRecoupment = textLabelRecoupment;
    this.textRecoupmentMethod = textRecoupmentMethod;
  }

  @Override
  @NonNull
  public ErrorTextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleRecoupmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleRecoupmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, must reach bind, so attachment is kept out of inflate and
    // done with addView; a null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.sg_ticket_sale_recoupment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleRecoupmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search so that, on any break, it identifies the view that was
      // not found. For example, a missing image_recoupment_method fails at once and the other five
      // are never looked up.
      id = R.id.image_recoupment_method;
      ImageView imageRecoupmentMethod = rootView.findViewById(id);
      if (imageRecoupmentMethod == null) {
        break missingId;
      }

      id = R.id.layout_recoupment_method;
      RelativeLayout layoutRecoupmentMethod = rootView.findViewById(id);
      if (layoutRecoupmentMethod == null) {
        break missingId;
      }

      id = R.id.loading_recoupment_method;
      ContentLoadingFrameLayout loadingRecoupmentMethod = rootView.findViewById(id);
      if (loadingRecoupmentMethod == null) {
        break missingId;
      }

      // The root is cast directly; a root of another type throws ClassCastException here, after
      // image, layout and loading views were all found.
      ErrorTextLayout recoupment = (ErrorTextLayout) rootView;

      id = R.id.recoupment_frame;
      FrameLayout recoupmentFrame = rootView.findViewById(id);
      if (recoupmentFrame == null) {
        break missingId;
      }

      id = R.id.text_label_recoupment;
      GalroTroTextView textLabelRecoupment = rootView.findViewById(id);
      if (textLabelRecoupment == null) {
        break missingId;
      }

      id = R.id.text_recoupment_method;
      GalroTroTextView textRecoupmentMethod = rootView.findViewById(id);
      if (textRecoupmentMethod == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as recoupment, so both
      // fields refer to one view.
      return new SgTicketSaleRecoupmentBinding((ErrorTextLayout) rootView, imageRecoupmentMethod,
          layoutRecoupmentMethod, loadingRecoupmentMethod, recoupment, recoupmentFrame,
          textLabelRecoupment, textRecoupmentMethod);
    }
    // Only reachable through a break. id then holds the failing ID, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
