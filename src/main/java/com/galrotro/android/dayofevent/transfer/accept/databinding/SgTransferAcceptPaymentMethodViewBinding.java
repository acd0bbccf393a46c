/*
 * Binds the views of one payment-method row layout. The layout is inflated directly into a
 * container the caller supplies, and bind then finds seven child ids under that container and
 * keeps them as final fields. Because the container becomes the root, getRoot returns the caller's
 * own view rather than a new one. The binding holds no state beyond these references.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgTransferAcceptPaymentMethodViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the parent container, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final GalroTroProgressBar progress;

  @NonNull
  public final RadioButton radioSelection;

  @NonNull
  public final GalroTroTextView textLastFour;

  @NonNull
  public final GalroTroTextView textNameAndExpiry;

  private SgTransferAcceptPaymentMethodViewBinding(@NonNull View rootView,
      @NonNull ImageView imageDefault, @NonNull ImageView imageIcon, @NonNull ImageView imageMore,
      @NonNull GalroTroProgressBar progress, @NonNull RadioButton radioSelection,
      @NonNull GalroTroTextView textLastFour, @NonNull GalroTroTextView textNameAndExpiry) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.progress = progress;
    this.radioSelection = radioSelection;
    this.textLastFour = textLastFour;
    this.textNameAndExpiry = textNameAndExpiry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added to it and the binding points at it. There is no
   * overload that leaves these views detached.
   */
  @NonNull
  public static SgTransferAcceptPaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent itself is what bind searches. Without this check, a null
    // parent would only fail later inside bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload attaches the inflated views to parent and returns
    // parent. The result adds nothing, so it is dropped.
    inflater.inflate(R.layout.sg_transfer_accept_payment_method_view, parent);
    return bind(parent);
  }

  /**
   * Checks ids from image_default through text_name_and_expiry in the order written, and reports
   * the first one missing. For example, a row lacking both image_more and progress fails naming
   * image_more.
   */
  @NonNull
  public static SgTransferAcceptPaymentMethodViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the failure below.
    int id;
    missingId: {
      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.progress;
      GalroTroProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_selection;
      RadioButton radioSelection = rootView.findViewById(id);
      if (radioSelection == null) {
        break missingId;
      }

      id = R.id.text_last_four;
      GalroTroTextView textLastFour = rootView.findViewById(id);
      if (textLastFour == null) {
        break missingId;
      }

      id = R.id.text_name_and_expiry;
      GalroTroTextView textNameAndExpiry = rootView.findViewById(id);
      if (textNameAndExpiry == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the constructor's @NonNull parameters.
      return new SgTransferAcceptPaymentMethodViewBinding(rootView, imageDefault, imageIcon,
          imageMore, progress, radioSelection, textLastFour, textNameAndExpiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
