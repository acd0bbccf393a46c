/*
 * Gives typed access to the views of the bank account entry layout, where routing and account
 * numbers are entered in wrapped text fields under an app bar. Both inflate overloads end in bind,
 * and bind can also be called on a view that is already inflated. bind looks up every required
 * child by ID, wraps the two included divider views in their own binding, and throws on the first
 * ID it cannot find. Only bind calls the private constructor, so every public field of a returned
 * instance holds a view that was found.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.databinding.SgViewDividerHorizontalBinding;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBankAccountEntryBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, which bind casts to CoordinatorLayout; getRoot returns this
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroEditText accountNumber;

  @NonNull
  public final GalroTroTextInputLayout accountNumberWrap;

  @NonNull
  public final BrandAppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton bankConnect;

  @NonNull
  public final ConstraintLayout bankEntryRoot;

  @NonNull
  public final GalroTroButton bankWhereDoIFind;

  /**
   * Holds a binding built from the included divider view rather than the view itself; topDivider
   * is built the same way.
   */
  @NonNull
  public final SgViewDividerHorizontalBinding bottomDivider;

  @NonNull
  public final GalroTroTextView connectBody;

  @NonNull
  public final GalroTroTextView connectTitle;

  @NonNull
  public final GalroTroEditText routingNumber;

  @NonNull
  public final GalroTroTextInputLayout routingNumberWrap;

  @NonNull
  public final SgViewDividerHorizontalBinding topDivider;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check there.
   */
  private SgBankAccountEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroEditText accountNumber, @NonNull GalroTroTextInputLayout accountNumberWrap,
      @NonNull BrandAppBarLayout appBarLayout, @NonNull GalroTroButton bankConnect,
      @NonNull ConstraintLayout bankEntryRoot, @NonNull GalroTroButton bankWhereDoIFind,
      @NonNull SgViewDividerHorizontalBinding bottomDivider, @NonNull GalroTroTextView connectBody,
      @NonNull GalroTroTextView connectTitle, @NonNull GalroTroEditText routingNumber,
      @NonNull GalroTroTextInputLayout routingNumberWrap,
      @NonNull SgViewDividerHorizontalBinding topDivider) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberWrap = accountNumberWrap;
    this.appBarLayout = appBarLayout;
    this.bankConnect = bankConnect;
    this.bankEntryRoot = bankEntryRoot;
    this.bankWhereDoIFind = bankWhereDoIFind;
    this.bottomDivider = bottomDivider;
    this.connectBody = connectBody;
    this.connectTitle = connectTitle;
    this.routingNumber = routingNumber;
    this.routingNumberWrap = routingNumberWrap;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBankAccountEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgBankAccountEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: with true, LayoutInflater would return
    // the parent instead of this layout's root, and bind would then search and cast the wrong
    // view. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.sg_bank_account_entry, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgBankAccountEntryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block and skips all later lookups and the return,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.account_number;
      GalroTroEditText accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_wrap;
      GalroTroTextInputLayout accountNumberWrap = rootView.findViewById(id);
      if (accountNumberWrap == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      BrandAppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bank_connect;
      GalroTroButton bankConnect = rootView.findViewById(id);
      if (bankConnect == null) {
        break missingId;
      }

      id = R.id.bank_entry_root;
      ConstraintLayout bankEntryRoot = rootView.findViewById(id);
      if (bankEntryRoot == null) {
        break missingId;
      }

      id = R.id.bank_where_do_i_find;
      GalroTroButton bankWhereDoIFind = rootView.findViewById(id);
      if (bankWhereDoIFind == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // Looked up as a plain View and bound as a divider on the next step, only after its null
      // check passes.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }
      SgViewDividerHorizontalBinding binding_bottomDivider = SgViewDividerHorizontalBinding.bind(bottomDivider);

      id = R.id.connect_body;
      GalroTroTextView connectBody = rootView.findViewById(id);
      if (connectBody == null) {
        break missingId;
      }

      id = R.id.connect_title;
      GalroTroTextView connectTitle = rootView.findViewById(id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.routing_number;
      GalroTroEditText routingNumber = rootView.findViewById(id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_wrap;
      GalroTroTextInputLayout routingNumberWrap = rootView.findViewById(id);
      if (routingNumberWrap == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }
      SgViewDividerHorizontalBinding binding_topDivider = SgViewDividerHorizontalBinding.bind(topDivider);

      // The cast throws ClassCastException if the layout's root is some other type; the null
      // checks above do not cover the root itself.
      return new SgBankAccountEntryBinding((CoordinatorLayout) rootView, accountNumber,
          accountNumberWrap, appBarLayout, bankConnect, bankEntryRoot, bankWhereDoIFind,
          binding_bottomDivider, connectBody, connectTitle, routingNumber, routingNumberWrap,
          binding_topDivider);
    }
    // For example, if routing_number is absent, id still holds R.id.routing_number at the break,
    // so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
