package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static helpers for the builder's default methods; each one forwards to the instance method on
 * builder and returns its result as MyTicketsBuzzfeedViewModel_.
 */
public final class MyTicketsBuzzfeedListVerticalHeaderViewModelBuilderDefaults {
  /**
   * Forwards a numeric id to the builder; the id decides which item Epoxy treats as the same one
   * across rebuilds.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, long id) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(id);
    return _result;
  }

  /**
   * Builds the id from two longs, used when a single long cannot identify the item alone.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, long id1, long id2) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(id1, id2);
    return _result;
  }

  /**
   * The string key is turned into the model id by Epoxy, so equal keys give equal ids.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(key);
    return _result;
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key, long id) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(key, id);
    return _result;
  }

  /**
   * The varargs form takes an array here; a null or empty otherKeys is handled by the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(key, otherKeys);
    return _result;
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, Number[] ids) {
    MyTicketsBuzzfeedViewModel_ _result = builder.id(ids);
    return _result;
  }

  /**
   * Forwards the listener unchanged; whether a null value is accepted depends on the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, MyTicketsEpoxyTransformer.Listener listener) {
    MyTicketsBuzzfeedViewModel_ _result = builder.listener(listener);
    return _result;
  }

  /**
   * The returned builder is still the same object as builder, so further calls on the result go on
   * changing that model.
   */
  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    MyTicketsBuzzfeedViewModel_ _result = builder.spanSizeOverride(spanSizeOverride);
    return _result;
  }
}
