/*
 * Each static helper calls the same-named method on the builder it is given and returns that
 * result as the MyTicketsBuzzfeedViewModel_ supertype.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static helpers that forward to a MyTicketsBuzzfeedIngestionViewModelBuilder and return the result
 * as {@link MyTicketsBuzzfeedViewModel_}.
 */
public final class MyTicketsBuzzfeedIngestionViewModelBuilderDefaults {
  /**
   * Forwards a single numeric id.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, long id) {
    return builder.id(id);
  }

  /**
   * Forwards a pair of numeric ids.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, long id1, long id2) {
    return builder.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, CharSequence key) {
    return builder.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, CharSequence key, long id) {
    return builder.id(key, id);
  }

  /**
   * Takes the extra keys as a plain array and passes it to the builder's varargs method.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  /**
   * The numbers array is passed to the builder's varargs id method.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, Number[] _epoxyIds) {
    return builder.id(_epoxyIds);
  }

  /**
   * Returns what the builder returns, widened to the supertype.
   */
  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, MyTicketsEpoxyTransformer.Listener listener) {
    return builder.listener(listener);
  }

  /**
   * Forwards the span-size callback unchanged.
   */
  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedIngestionViewModelBuilder builder, EpoxyModel.SpanSizeOverrideCallback callback) {
    return builder.spanSizeOverride(callback);
  }
}
