/*
 * Binds the views of the sg_payout_method_select layout into typed public fields, so callers reach
 * each child without repeating lookups. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up every required child by ID, wraps the two divider includes in their own
 * bindings, and builds the holder through the private constructor. If any child is absent, bind
 * stops at the first one missing and throws, naming that ID. getRoot returns the root
 * CoordinatorLayout, which the caller attaches or uses as content.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgPayoutMethodSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  /**
   * Holds the binding of the included divider layout rather than a bare view; bind builds it with
   * SgViewDividerHorizontalBinding.bind on the view found under R.id.button_divider.
   */
  @NonNull
  public final SgViewDividerHorizontalBinding buttonDivider;

  @NonNull
  public final ForegroundImageView editInfoMenu;

  @NonNull
  public final GalroTroTextView error;

  /**
   * Built the same way as buttonDivider, from the view found under R.id.info_divider.
   */
  @NonNull
  public final SgViewDividerHorizontalBinding infoDivider;

  @NonNull
  public final RecyclerView payoutsList;

  @NonNull
  public final GalroTroTextView textAddress;

  @NonNull
  public final GalroTroTextView textDateOfBirth;

  @NonNull
  public final GalroTroTextView textEmail;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final GalroTroTextView textPayoutMethodHeader;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final GalroTroButton usePayoutButton;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * non-null view.
   */
  private SgPayoutMethodSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull SgViewDividerHorizontalBinding buttonDivider,
      @NonNull ForegroundImageView editInfoMenu, @NonNull GalroTroTextView error,
      @NonNull SgViewDividerHorizontalBinding infoDivider, @NonNull RecyclerView payoutsList,
      @NonNull GalroTroTextView textAddress, @NonNull GalroTroTextView textDateOfBirth,
      @NonNull GalroTroTextView textEmail, @NonNull GalroTroTextView textName,
      @NonNull GalroTroTextView textPayoutMethodHeader, @NonNull GalroTroTextView textTitle,
      @NonNull GalroTroButton usePayoutButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDivider = buttonDivider;
    this.editInfoMenu = editInfoMenu;
    this.error = error;
    this.infoDivider = infoDivider;
    this.payoutsList = payoutsList;
    this.textAddress = textAddress;
    this.textDateOfBirth = textDateOfBirth;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPayoutMethodHeader = textPayoutMethodHeader;
    this.textTitle = textTitle;
    this.usePayoutButton = usePayoutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgPayoutMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the returned View is the layout
    // root and not the parent; attaching is done separately by addView. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_payout_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgPayoutMethodSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a pass in which every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Assigning id inside the call keeps it current for the error message, the same as the
      // separate assignments elsewhere.
      View buttonDivider = rootView.findViewById(id = R.id.button_divider);
      if (buttonDivider == null) {
        break missingId;
      }
      SgViewDividerHorizontalBinding buttonDividerBinding = SgViewDividerHorizontalBinding.bind(buttonDivider);

      id = R.id.edit_info_menu;
      ForegroundImageView editInfoMenu = rootView.findViewById(id);
      if (editInfoMenu == null) {
        break missingId;
      }

      id = R.id.error;
      GalroTroTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      View infoDivider = rootView.findViewById(id = R.id.info_divider);
      if (infoDivider == null) {
        break missingId;
      }
      SgViewDividerHorizontalBinding infoDividerBinding = SgViewDividerHorizontalBinding.bind(infoDivider);

      id = R.id.payouts_list;
      RecyclerView payoutsList = rootView.findViewById(id);
      if (payoutsList == null) {
        break missingId;
      }

      id = R.id.text_address;
      GalroTroTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_date_of_birth;
      GalroTroTextView textDateOfBirth = rootView.findViewById(id);
      if (textDateOfBirth == null) {
        break missingId;
      }

      id = R.id.text_email;
      GalroTroTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_payout_method_header;
      GalroTroTextView textPayoutMethodHeader = rootView.findViewById(id);
      if (textPayoutMethodHeader == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.use_payout_button;
      GalroTroButton usePayoutButton = rootView.findViewById(id);
      if (usePayoutButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a root of another type throws
      // ClassCastException here.
      return new SgPayoutMethodSelectBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonDividerBinding, editInfoMenu, error, infoDividerBinding, payoutsList, textAddress,
          textDateOfBirth, textEmail, textName, textPayoutMethodHeader, textTitle, usePayoutButton);
    }
    // Turns the numeric ID into its resource name. For example, if text_email is absent, id still
    // holds R.id.text_email, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
