/*
 * Binds the sg_ticket_sale_fragment layout, which mixes views referenced directly with seven
 * included sections that each have their own binding class. The direct views are the app bar, the
 * coordinator, the scroll container, the send button and its card wrapper, the ticket info view
 * and an overlay. bind checks the IDs in a fixed order. For each included section it finds the
 * include's root view and passes it to that section's bind, so a missing child inside a section
 * surfaces as that section's exception rather than this one's. The root frame is also exposed as
 * childFragmentRoot, and an instance exists only when every view has been resolved.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketsale.R;
import com.galrotro.android.dayofevent.ui.view.shared.TicketSaleTicketInfoView;
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout;

public final class SgTicketSaleFragmentBinding implements ViewBinding {
  @NonNull
  private final DispatchingFitsSystemWindowsFrameLayout rootView;

  /**
   * This field is not looked up by ID. bind casts the root to this type, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final DispatchingFitsSystemWindowsFrameLayout childFragmentRoot;

  /**
   * This is a nested binding over the included message layout. Its views are reached as
   * headerMessage.headerTitle and so on, not through fields of this class.
   */
  @NonNull
  public final SgTicketSaleMessageBinding headerMessage;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final InterceptingCoordinatorLayout layoutCoordinator;

  /**
   * This is a nested binding whose getRoot is the view found under R.id.line_items, which that
   * class requires to be a FrameLayout.
   */
  @NonNull
  public final SgTicketSaleLineItemsBinding lineItems;

  @NonNull
  public final SgTicketSalePayoutBinding payout;

  @NonNull
  public final SgTicketSalePriceBinding price;

  @NonNull
  public final SgTicketSalePriceExplainBinding priceExplain;

  @NonNull
  public final ProgressButton progressSendButton;

  @NonNull
  public final CardView progressSendWrapper;

  @NonNull
  public final SgTicketSaleRecoupmentBinding recoupment;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SgTicketSaleQuantitySeatSelectionBinding seatSelection;

  @NonNull
  public final SgTicketSaleSplitsBinding splits;

  @NonNull
  public final TicketSaleTicketInfoView ticketInfo;

  /**
   * Declared only as View, so bind accepts any widget class under view_overlay without a cast.
   */
  @NonNull
  public final View viewOverlay;

  private SgTicketSaleFragmentBinding(
      @NonNull DispatchingFitsSystemWindowsFrameLayout rootView,
      @NonNull DispatchingFitsSystemWindowsFrameLayout childFragmentRoot,
      @NonNull SgTicketSaleMessageBinding headerMessage, @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull InterceptingCoordinatorLayout layoutCoordinator,
      @NonNull SgTicketSaleLineItemsBinding lineItems, @NonNull SgTicketSalePayoutBinding payout,
      @NonNull SgTicketSalePriceBinding price,
      @NonNull SgTicketSalePriceExplainBinding priceExplain,
      @NonNull ProgressButton progressSendButton, @NonNull CardView progressSendWrapper,
      @NonNull SgTicketSaleRecoupmentBinding recoupment, @NonNull ScrollView scrollContent,
      @NonNull SgTicketSaleQuantitySeatSelectionBinding seatSelection,
      @NonNull SgTicketSaleSplitsBinding splits, @NonNull TicketSaleTicketInfoView ticketInfo,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.childFragmentRoot = childFragmentRoot;
    this.headerMessage = headerMessage;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.lineItems = lineItems;
    this.payout = payout;
    this.price = price;
    this.priceExplain = priceExplain;
    this.progressSendButton = progressSendButton;
    this.progressSendWrapper = progressSendWrapper;
    this.recoupment = recoupment;
    this.scrollContent = scrollContent;
    this.seatSelection = seatSelection;
    this.splits = splits;
    this.ticketInfo = ticketInfo;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public DispatchingFitsSystemWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is used only to build LayoutParams for
    // the root, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.sg_ticket_sale_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-ID check.
      DispatchingFitsSystemWindowsFrameLayout childFragmentRoot = (DispatchingFitsSystemWindowsFrameLayout) rootView;

      id = R.id.header_message;
      // This is looked up as a plain View because its concrete type comes from the included
      // layout. SgTicketSaleMessageBinding.bind then requires it to be a LinearLayout holding the
      // five header views.
      View headerMessage = rootView.findViewById(id);
      if (headerMessage == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, because it takes a non-null root. If it
      // throws, its message names the missing inner ID, and the later IDs in this method are never
      // checked.
      SgTicketSaleMessageBinding binding_headerMessage = SgTicketSaleMessageBinding.bind(headerMessage);

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = (BrandAppBarLayout) rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      InterceptingCoordinatorLayout layoutCoordinator = (InterceptingCoordinatorLayout) rootView.findViewById(id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.line_items;
      View lineItems = rootView.findViewById(id);
      if (lineItems == null) {
        break missingId;
      }
      // SgTicketSaleLineItemsBinding.bind needs the found view to be a FrameLayout that contains
      // layout_progress, line_items_divider and line_items_list.
      SgTicketSaleLineItemsBinding binding_lineItems = SgTicketSaleLineItemsBinding.bind(lineItems);

      id = R.id.payout;
      View payout = rootView.findViewById(id);
      if (payout == null) {
        break missingId;
      }
      // The remaining section bindings follow the same pattern: find the include's root, break on
      // null, then delegate to that class's bind.
      SgTicketSalePayoutBinding binding_payout = SgTicketSalePayoutBinding.bind(payout);

      id = R.id.price;
      View price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      SgTicketSalePriceBinding binding_price = SgTicketSalePriceBinding.bind(price);

      id = R.id.price_explain;
      View priceExplain = rootView.findViewById(id);
      if (priceExplain == null) {
        break missingId;
      }
      SgTicketSalePriceExplainBinding binding_priceExplain = SgTicketSalePriceExplainBinding.bind(priceExplain);

      id = R.id.progress_send_button;
      // The button and its CardView wrapper are separate IDs, and each is checked on its own. Both
      // must exist, with these exact classes or subclasses, for bind to succeed.
      ProgressButton progressSendButton = (ProgressButton) rootView.findViewById(id);
      if (progressSendButton == null) {
        break missingId;
      }

      id = R.id.progress_send_wrapper;
      CardView progressSendWrapper = (CardView) rootView.findViewById(id);
      if (progressSendWrapper == null) {
        break missingId;
      }

      id = R.id.recoupment;
      View recoupment = rootView.findViewById(id);
      if (recoupment == null) {
        break missingId;
      }
      SgTicketSaleRecoupmentBinding binding_recoupment = SgTicketSaleRecoupmentBinding.bind(recoupment);

      id = R.id.scroll_content;
      ScrollView scrollContent = (ScrollView) rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.seat_selection;
      View seatSelection = rootView.findViewById(id);
      if (seatSelection == null) {
        break missingId;
      }
      SgTicketSaleQuantitySeatSelectionBinding binding_seatSelection = SgTicketSaleQuantitySeatSelectionBinding.bind(seatSelection);

      id = R.id.splits;
      View splits = rootView.findViewById(id);
      if (splits == null) {
        break missingId;
      }
      SgTicketSaleSplitsBinding binding_splits = SgTicketSaleSplitsBinding.bind(splits);

      id = R.id.ticket_info;
      TicketSaleTicketInfoView ticketInfo = (TicketSaleTicketInfoView) rootView.findViewById(id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = rootView.findViewById(id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through childFragmentRoot, as a public
      // field, so both references point to one frame layout.
      return new SgTicketSaleFragmentBinding((DispatchingFitsSystemWindowsFrameLayout) rootView,
          childFragmentRoot, binding_headerMessage, layoutAppBar, layoutCoordinator,
          binding_lineItems, binding_payout, binding_price, binding_priceExplain,
          progressSendButton, progressSendWrapper, binding_recoupment, scrollContent,
          binding_seatSelection, binding_splits, ticketInfo, viewOverlay);
    }
    // Only IDs looked up directly in this method reach this point. Failures inside nested binds
    // propagate out of those calls with their own messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
