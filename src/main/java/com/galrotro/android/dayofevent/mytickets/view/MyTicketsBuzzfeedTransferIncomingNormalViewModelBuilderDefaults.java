/*
 * Has no fields. Every static method takes the builder first and calls the same-named method on it
 * with the remaining arguments, returning that result unchanged. Nothing is checked first: a null
 * builder throws NullPointerException at the call, and other null arguments reach the builder as
 * given.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static bridges used as default method bodies for this builder. Each forwards to the method with
 * the same signature on builder, which resolves to the narrower override in the builder interface.
 */
public final class MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilderDefaults {
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, long id) {
    // A single long reaches id(long) without any boxing.
    return builder.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, long id1, long id2) {
    // id1 and id2 keep their given order.
    return builder.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, CharSequence key) {
    // The key, null included, is forwarded as given.
    return builder.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, CharSequence key, long id) {
    return builder.id(key, id);
  }

  /**
   * Varargs come through here as plain arrays and are passed on unchanged to the varargs overload.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder, Number[] ids) {
    // The Number array is passed as the varargs array itself, so the builder receives the same
    // array object.
    return builder.id(ids);
  }

  /**
   * Returns the wider MyTicketsBuzzfeedViewModel_ type so that callers compiled against the parent
   * interface still link.
   */
  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder,
      MyTicketsEpoxyTransformer.Listener listener) {
    return builder.listener(listener);
  }

  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // spanSizeCallback, Epoxy's per-model span size hook, is forwarded unchecked.
    return builder.spanSizeOverride(spanSizeCallback);
  }
}
