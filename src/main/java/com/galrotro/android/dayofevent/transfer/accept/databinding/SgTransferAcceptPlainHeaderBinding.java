/*
 * Binds the three text views of a plain header layout that is inflated straight into a caller's
 * container. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns that container. bind can also be called on any view whose subtree already holds
 * text_info, text_setting and text_title.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgTransferAcceptPlainHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GalroTroTextView textInfo;

  @NonNull
  public final GalroTroTextView textSetting;

  @NonNull
  public final GalroTroTextView textTitle;

  private SgTransferAcceptPlainHeaderBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textInfo, @NonNull GalroTroTextView textSetting,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textSetting = textSetting;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because it becomes the root this binding wraps, and the inflated views
   * become its descendants.
   */
  @NonNull
  public static SgTransferAcceptPlainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is parent, which is already known, so it is ignored.
    inflater.inflate(R.layout.sg_transfer_accept_plain_header, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order text_info, text_setting, text_title, and the first one missing is
   * reported. A root lacking all three fails naming text_info.
   */
  @NonNull
  public static SgTransferAcceptPlainHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the failure below.
    int id;
    missingId: {
      id = R.id.text_info;
      GalroTroTextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_setting;
      GalroTroTextView textSetting = rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so after inflate, getRoot returns the caller's parent.
      return new SgTransferAcceptPlainHeaderBinding(rootView, textInfo, textSetting, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
