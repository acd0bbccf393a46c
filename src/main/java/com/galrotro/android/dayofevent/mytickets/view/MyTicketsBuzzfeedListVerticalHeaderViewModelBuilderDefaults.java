/*
 * Holds no fields. Each static method receives the builder as its first argument, calls the method
 * with the same parameters on it, and returns the result unchanged, so the object's own
 * implementation does all the work. Nothing is validated first: a null builder fails with
 * NullPointerException at the call, and nulls in other positions are passed on.
 */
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
    // Goes to the id(long) form directly; no Number array is built for a single id.
    return builder.id(id);
  }

  /**
   * Builds the id from two longs, used when a single long cannot identify the item alone.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, long id1, long id2) {
    return builder.id(id1, id2);
  }

  /**
   * The string key is turned into the model id by Epoxy, so equal keys give equal ids.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key) {
    return builder.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key, long id) {
    // A key plus a long goes to the id(CharSequence, long) form, so the two stay separate
    // arguments.
    return builder.id(key, id);
  }

  /**
   * The varargs form takes an array here; a null or empty otherKeys is handled by the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, Number[] ids) {
    // ids is passed as the varargs array itself, so the builder sees the same array object.
    return builder.id(ids);
  }

  /**
   * Forwards the listener unchanged; whether a null value is accepted depends on the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, MyTicketsEpoxyTransformer.Listener listener) {
    return builder.listener(listener);
  }

  /**
   * The returned builder is still the same object as builder, so further calls on the result go on
   * changing that model.
   */
  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return builder.spanSizeOverride(spanSizeOverride);
  }
}
