package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static bridges used as default method bodies for this builder. Each forwards to the method with
 * the same signature on _this, which resolves to the narrower override in the builder interface.
 */
public final class MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder$_CC {
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, long id) {
    return _this.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, long id1, long id2) {
    return _this.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, CharSequence key) {
    return _this.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, CharSequence key, long id) {
    return _this.id(key, id);
  }

  /**
   * Varargs come through here as plain arrays and are passed on unchanged to the varargs overload.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, CharSequence key,
      CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this, Number[] ids) {
    return _this.id(ids);
  }

  /**
   * Returns the wider MyTicketsBuzzfeedViewModel_ type so that callers compiled against the parent
   * interface still link.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$listener(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this,
      MyTicketsEpoxyTransformer.Listener listener) {
    return _this.listener(listener);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return _this.spanSizeOverride(spanSizeCallback);
  }
}
