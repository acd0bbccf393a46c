/*
 * Binds the views of the sg_my_tickets_fragment layout to typed fields. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by ID and constructs the binding only when every lookup succeeds. If a view is missing, lookup
 * stops at that ID and a NullPointerException names its resource. The root must itself be a
 * VisibilityAwareCoordinatorLayout, and it also serves as layoutCoordinator.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.dayofevent.mytickets.view.VisibilityAwareCoordinatorLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class SgMyTicketsFragmentBinding implements ViewBinding {
  @NonNull
  private final VisibilityAwareCoordinatorLayout rootView;

  @NonNull
  public final HalfOutlineAppBarLayout layoutAppBar;

  /**
   * Refers to the same object as rootView. It is taken from the root by a cast, not found by ID
   * lookup.
   */
  @NonNull
  public final VisibilityAwareCoordinatorLayout layoutCoordinator;

  @NonNull
  public final CoordinatorLayout layoutCoordinatorInner;

  @NonNull
  public final MultiStateViewV2 multiStateView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RateLimitedSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandToolbarHeaderView ticketsHeaderView;

  private SgMyTicketsFragmentBinding(@NonNull VisibilityAwareCoordinatorLayout rootView,
      @NonNull HalfOutlineAppBarLayout layoutAppBar,
      @NonNull VisibilityAwareCoordinatorLayout layoutCoordinator,
      @NonNull CoordinatorLayout layoutCoordinatorInner, @NonNull MultiStateViewV2 multiStateView,
      @NonNull RecyclerView recycler, @NonNull RateLimitedSwipeRefreshLayout swipeRefresh,
      @NonNull BrandToolbarHeaderView ticketsHeaderView) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCoordinatorInner = layoutCoordinatorInner;
    this.multiStateView = multiStateView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.ticketsHeaderView = ticketsHeaderView;
  }

  @Override
  @NonNull
  public VisibilityAwareCoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent-based layout params and stays
   * detached.
   */
  @NonNull
  public static SgMyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMyTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. The
    // parent, if given, only supplies layout params, and attaching happens afterwards. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sg_my_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMyTicketsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so the code after the labeled block can name the view
    // that was missing.
    int id;
    // Any break leaves this block and skips the return, falling through to the error; only a full
    // set of views reaches the constructor.
    missingId: {
      id = R.id.layout_app_bar;
      HalfOutlineAppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is another type fails here
      // with ClassCastException, not with the missing-ID error.
      VisibilityAwareCoordinatorLayout layoutCoordinator = (VisibilityAwareCoordinatorLayout) rootView;

      id = R.id.layout_coordinator_inner;
      CoordinatorLayout layoutCoordinatorInner = rootView.findViewById(id);
      if (layoutCoordinatorInner == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateViewV2 multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      RateLimitedSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tickets_header_view;
      BrandToolbarHeaderView ticketsHeaderView = rootView.findViewById(id);
      if (ticketsHeaderView == null) {
        break missingId;
      }

      return new SgMyTicketsFragmentBinding((VisibilityAwareCoordinatorLayout) rootView, layoutAppBar, layoutCoordinator, layoutCoordinatorInner, multiStateView, recycler, swipeRefresh, ticketsHeaderView);
    }
    // For example, if only the recycler lookup fails, id is still R.id.recycler, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
