/*
 * Declares the chained builder calls for the incoming-transfer buzzfeed model. Every method
 * returns this builder type so calls can be strung together, and it extends
 * MyTicketsBuzzfeedViewModel_. The setters cover ids, span sizing, the transfer data, a view
 * State, the acknowledgement inputs, and the four bind and visibility callbacks typed on
 * MyTicketsBuzzfeedTransferIncomingNormalViewModel_.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController;

import java.util.Map;

@EpoxyBuildScope
public interface MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(
      long id);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(
      long id1, long id2);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(
      CharSequence key);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(CharSequence key,
      long id);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * The varargs form takes any Number values as the parts of one id.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder data(
      MyTicketsBuzzfeedContentTransferIncoming data);

  /**
   * The state value is the nested State type of MyTicketsBuzzfeedTransferIncomingNormalView, not a
   * type from the model package.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder state(
      MyTicketsBuzzfeedTransferIncomingNormalView.State state);

  /**
   * This listener type comes from TransferAcceptAcknowledgementsEpoxyController and is separate
   * from the MyTicketsEpoxyTransformer.Listener above.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementsListener(
      TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener);

  /**
   * Takes acknowledgement states as a map from String keys to Boolean values.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementStates(
      Map<String, Boolean> acknowledgementStates);

  /**
   * The boolean and the String error are set separately, so each needs its own call.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder showAcknowledgementErrors(
      boolean showAcknowledgementErrors);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementsError(
      String acknowledgementsError);

  /**
   * The callback generics name the concrete model and view types, so a callback receives those
   * types without casting.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> listener);
}
