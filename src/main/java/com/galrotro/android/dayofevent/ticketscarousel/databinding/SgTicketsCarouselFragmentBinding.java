/*
 * Binds the carousel fragment layout, whose root is a ConstraintLayout, into a holder of typed
 * references to its date and event texts, the ticket list and the sell/send bar. Both inflate
 * overloads read the layout without attaching it and pass its root to bind. bind searches the root
 * for each child by id in a fixed order and throws on the first one missing, naming the missing
 * view.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView date;

  @NonNull
  public final GalroTroTextView eventInfo;

  /**
   * Always the root itself, so layoutConstraint and getRoot give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final TicketsSellSendBarView viewSellSendBar;

  private SgTicketsCarouselFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroTextView date, @NonNull GalroTroTextView eventInfo,
      @NonNull ConstraintLayout layoutConstraint, @NonNull RecyclerView recyclerTickets,
      @NonNull TicketsSellSendBarView viewSellSendBar) {
    this.rootView = rootView;
    this.date = date;
    this.eventInfo = eventInfo;
    this.layoutConstraint = layoutConstraint;
    this.recyclerTickets = recyclerTickets;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater so that root is the layout's own ConstraintLayout;
    // parent only supplies layout params, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.sg_tickets_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that was not found,
    // and control falls through to the exception; the block returns only when every lookup
    // succeeds.
    missingId: {
      id = R.id.date;
      GalroTroTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_info;
      GalroTroTextView eventInfo = rootView.findViewById(id);
      if (eventInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is left unchanged here; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutConstraint = (ConstraintLayout) rootView;

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = rootView.findViewById(id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.view_sell_send_bar;
      TicketsSellSendBarView viewSellSendBar = rootView.findViewById(id);
      if (viewSellSendBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutConstraint.
      return new SgTicketsCarouselFragmentBinding((ConstraintLayout) rootView, date, eventInfo,
          layoutConstraint, recyclerTickets, viewSellSendBar);
    }
    // getResourceName turns the failed numeric id into a readable name of the form
    // package:id/recycler_tickets for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
