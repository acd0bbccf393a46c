/*
 * Keeps no state. Each static method takes the builder first, makes one call on it with the
 * remaining arguments, and returns what that call returns. Arguments are not checked, so a null
 * builder throws NullPointerException at the call, and any other null reaches the builder's method
 * unchanged. Because the call goes through the interface type, the implementing object's own
 * override is the one that runs.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static forms of the builder's default methods, each delegating to the given builder.
 */
public final class MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilderDefaults {
  /**
   * Each helper forwards straight to the matching method on the given builder and returns it as
   * the wider MyTicketsBuzzfeedViewModel_ type.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, long id) {
    return builder.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, long id1, long id2) {
    // id1 and id2 are forwarded in their given order.
    return builder.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, CharSequence key) {
    return builder.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, CharSequence key,
      long id) {
    return builder.id(key, id);
  }

  /**
   * Varargs show up here as plain arrays; passing one straight through keeps the same id as the
   * varargs call.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder, Number[] ids) {
    // The Number array is passed as the varargs array itself, so an empty array arrives empty.
    return builder.id(ids);
  }

  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder,
      MyTicketsEpoxyTransformer.Listener listener) {
    // The listener, null included, is forwarded as given.
    return builder.listener(listener);
  }

  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // spanSizeCallback is Epoxy's per-model span size hook; it is forwarded unchecked.
    return builder.spanSizeOverride(spanSizeCallback);
  }
}
