/*
 * Holds typed references to the views of the sg_transfer_accept_fragment layout so callers reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each required id under the root and throws as soon as one is absent. All fields are final
 * and set once by the private constructor, so a binding stays tied to the one view tree it was
 * built from and must be rebuilt after a new inflation.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.transfer.accept.R;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPlainHeaderView;
import com.galrotro.android.ui.view.CopiedCheckoutSectionLayout;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class SgTransferAcceptFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to CoordinatorLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView acknowledgements;

  @NonNull
  public final View animationBackground;

  @NonNull
  public final GalroTroButton buttonAddPaymentMethod;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: changing its visibility changes
   * the visibility of the views it references.
   */
  @NonNull
  public final Group groupPaymentMethods;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutInner;

  @NonNull
  public final CopiedCheckoutSectionLayout layoutPaymentHeader;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not through findViewById, so
   * no missing-id check covers it.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final ProgressButton progressSendButton;

  @NonNull
  public final CardView progressSendWrapper;

  @NonNull
  public final RecyclerView recyclerPaymentMethods;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final GalroTroTextView textPaymentMethod;

  @NonNull
  public final GalroTroTextView textPaymentName;

  @NonNull
  public final GalroTroTextView textPricePerTicket;

  @NonNull
  public final GalroTroTextView textPricePerTicketPrefix;

  @NonNull
  public final GalroTroTextView textPriceTotal;

  @NonNull
  public final GalroTroTextView textPriceTotalPrefix;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerLineItems;

  @NonNull
  public final View viewDividerPaymentMethods;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final TransferAcceptPlainHeaderView viewTicketGroupHeader;

  @NonNull
  public final LinearLayout wrapperPaymentMethod;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * is non-null. The constructor only stores references and checks nothing itself.
   */
  private SgTransferAcceptFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView acknowledgements, @NonNull View animationBackground,
      @NonNull GalroTroButton buttonAddPaymentMethod, @NonNull Group groupPaymentMethods,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutInner,
      @NonNull CopiedCheckoutSectionLayout layoutPaymentHeader,
      @NonNull CoordinatorLayout layoutRoot, @NonNull ProgressButton progressSendButton,
      @NonNull CardView progressSendWrapper, @NonNull RecyclerView recyclerPaymentMethods,
      @NonNull ScrollView scrollInner, @NonNull GalroTroTextView textPaymentMethod,
      @NonNull GalroTroTextView textPaymentName, @NonNull GalroTroTextView textPricePerTicket,
      @NonNull GalroTroTextView textPricePerTicketPrefix,
      @NonNull GalroTroTextView textPriceTotal, @NonNull GalroTroTextView textPriceTotalPrefix,
      @NonNull View viewBackground, @NonNull View viewContainer, @NonNull View viewDivider,
      @NonNull View viewDividerBottom, @NonNull View viewDividerLineItems,
      @NonNull View viewDividerPaymentMethods, @NonNull View viewOverlay,
      @NonNull TransferAcceptPlainHeaderView viewTicketGroupHeader,
      @NonNull LinearLayout wrapperPaymentMethod) {
    this.rootView = rootView;
    this.acknowledgements = acknowledgements;
    this.animationBackground = animationBackground;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.groupPaymentMethods = groupPaymentMethods;
    this.layoutAppBar = layoutAppBar;
    this.layoutInner = layoutInner;
    this.layoutPaymentHeader = layoutPaymentHeader;
    this.layoutRoot = layoutRoot;
    this.progressSendButton = progressSendButton;
    this.progressSendWrapper = progressSendWrapper;
    this.recyclerPaymentMethods = recyclerPaymentMethods;
    this.scrollInner = scrollInner;
    this.textPaymentMethod = textPaymentMethod;
    this.textPaymentName = textPaymentName;
    this.textPricePerTicket = textPricePerTicket;
    this.textPricePerTicketPrefix = textPricePerTicketPrefix;
    this.textPriceTotal = textPriceTotal;
    this.textPriceTotalPrefix = textPriceTotalPrefix;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerLineItems = viewDividerLineItems;
    this.viewDividerPaymentMethods = viewDividerPaymentMethods;
    this.viewOverlay = viewOverlay;
    this.viewTicketGroupHeader = viewTicketGroupHeader;
    this.wrapperPaymentMethod = wrapperPaymentMethod;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTransferAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not resolved against any
    // container, and the tree is left detached. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used to build layout params for the root unless attachToParent is true. In that
   * case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SgTransferAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout's own root rather than parent.
    // bind needs that root to cast it to CoordinatorLayout, so attaching is done separately below.
    View root = inflater.inflate(R.layout.sg_transfer_accept_fragment, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, keeping the layout params built from parent
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only when all
   * of them resolve. For example, if text_payment_name and view_overlay are both absent, the
   * search stops at text_payment_name and the exception names only that id.
   */
  @NonNull
  public static SgTransferAcceptFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the failure below.
    int id;
    // This block has only two exits: the return once every lookup has passed, or a break to the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.acknowledgements;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the tree, only one of those views is bound. A view of a different class
      // under this id makes the assignment throw ClassCastException.
      EpoxyRecyclerView acknowledgements = rootView.findViewById(id);
      if (acknowledgements == null) {
        break missingId;
      }

      id = R.id.animation_background;
      View animationBackground = rootView.findViewById(id);
      if (animationBackground == null) {
        break missingId;
      }

      id = R.id.button_add_payment_method;
      GalroTroButton buttonAddPaymentMethod = rootView.findViewById(id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.group_payment_methods;
      Group groupPaymentMethods = rootView.findViewById(id);
      if (groupPaymentMethods == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_inner;
      ConstraintLayout layoutInner = rootView.findViewById(id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.layout_payment_header;
      CopiedCheckoutSectionLayout layoutPaymentHeader = rootView.findViewById(id);
      if (layoutPaymentHeader == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up. The cast throws ClassCastException when
      // bind receives a root of another type, but only after all the lookups above have passed.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.progress_send_button;
      ProgressButton progressSendButton = rootView.findViewById(id);
      if (progressSendButton == null) {
        break missingId;
      }

      id = R.id.progress_send_wrapper;
      CardView progressSendWrapper = rootView.findViewById(id);
      if (progressSendWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_payment_methods;
      RecyclerView recyclerPaymentMethods = rootView.findViewById(id);
      if (recyclerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ScrollView scrollInner = rootView.findViewById(id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      GalroTroTextView textPaymentMethod = rootView.findViewById(id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_payment_name;
      GalroTroTextView textPaymentName = rootView.findViewById(id);
      if (textPaymentName == null) {
        break missingId;
      }

      id = R.id.text_price_per_ticket;
      GalroTroTextView textPricePerTicket = rootView.findViewById(id);
      if (textPricePerTicket == null) {
        break missingId;
      }

      id = R.id.text_price_per_ticket_prefix;
      GalroTroTextView textPricePerTicketPrefix = rootView.findViewById(id);
      if (textPricePerTicketPrefix == null) {
        break missingId;
      }

      id = R.id.text_price_total;
      GalroTroTextView textPriceTotal = rootView.findViewById(id);
      if (textPriceTotal == null) {
        break missingId;
      }

      id = R.id.text_price_total_prefix;
      GalroTroTextView textPriceTotalPrefix = rootView.findViewById(id);
      if (textPriceTotalPrefix == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = rootView.findViewById(id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_line_items;
      View viewDividerLineItems = rootView.findViewById(id);
      if (viewDividerLineItems == null) {
        break missingId;
      }

      id = R.id.view_divider_payment_methods;
      View viewDividerPaymentMethods = rootView.findViewById(id);
      if (viewDividerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.view_ticket_group_header;
      // The header is bound only as a view here. Its own child views are not looked up by this
      // binding.
      TransferAcceptPlainHeaderView viewTicketGroupHeader = rootView.findViewById(id);
      if (viewTicketGroupHeader == null) {
        break missingId;
      }

      id = R.id.wrapper_payment_method;
      LinearLayout wrapperPaymentMethod = rootView.findViewById(id);
      if (wrapperPaymentMethod == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so getRoot() and layoutRoot return the same
      // object.
      return new SgTransferAcceptFragmentBinding((CoordinatorLayout) rootView, acknowledgements,
          animationBackground, buttonAddPaymentMethod, groupPaymentMethods, layoutAppBar,
          layoutInner, layoutPaymentHeader, layoutRoot, progressSendButton, progressSendWrapper,
          recyclerPaymentMethods, scrollInner, textPaymentMethod, textPaymentName, textPricePerTicket,
          textPricePerTicketPrefix, textPriceTotal, textPriceTotalPrefix, viewBackground,
          viewContainer, viewDivider, viewDividerBottom, viewDividerLineItems,
          viewDividerPaymentMethods, viewOverlay, viewTicketGroupHeader, wrapperPaymentMethod);
    }
    // getResourceName gives the id in package:type/entry form, ending in something like
    // id/view_overlay, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised even though nothing was dereferenced, so code that handles
    // a failed binding has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
