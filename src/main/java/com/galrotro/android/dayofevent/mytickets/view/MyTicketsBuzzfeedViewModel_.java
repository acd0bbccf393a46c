package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * The model props that every {@link MyTicketsBuzzfeedView} model shares, in the form Epoxy
 * generates for a view interface: each model builder narrows the return types to itself.
 */
public interface MyTicketsBuzzfeedViewModel_ {
  /**
   * Only listener is shared here. data is left to each model, since its type differs per view.
   */
  MyTicketsBuzzfeedViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The usual Epoxy id overloads. Each comes down to one long id.
   */
  MyTicketsBuzzfeedViewModel_ id(long id);

  MyTicketsBuzzfeedViewModel_ id(Number... ids);

  MyTicketsBuzzfeedViewModel_ id(long id1, long id2);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key, CharSequence... otherKeys);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key, long id);

  MyTicketsBuzzfeedViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
