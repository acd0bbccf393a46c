package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

/**
 * Static helpers for the builder's default methods; each one forwards to the instance method on
 * _this and returns its result as MyTicketsBuzzfeedViewModel_.
 */
public final class MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder$_CC {
  /**
   * Forwards a numeric id to the builder; the id decides which item Epoxy treats as the same one
   * across rebuilds.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, long id) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(id);
    return _result;
  }

  /**
   * Builds the id from two longs, used when a single long cannot identify the item alone.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, long id1, long id2) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(id1, id2);
    return _result;
  }

  /**
   * The string key is turned into the model id by Epoxy, so equal keys give equal ids.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, CharSequence key) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(key);
    return _result;
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, CharSequence key, long id) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(key, id);
    return _result;
  }

  /**
   * The varargs form takes an array here; a null or empty otherKeys is handled by the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, CharSequence key,
      CharSequence[] otherKeys) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(key, otherKeys);
    return _result;
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, Number[] ids) {
    MyTicketsBuzzfeedViewModel_ _result = _this.id(ids);
    return _result;
  }

  /**
   * Forwards the listener unchanged; whether a null value is accepted depends on the builder it
   * forwards to.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$listener(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this, MyTicketsEpoxyTransformer.Listener listener) {
    MyTicketsBuzzfeedViewModel_ _result = _this.listener(listener);
    return _result;
  }

  /**
   * The returned builder is still the same object as _this, so further calls on the result go on
   * changing that model.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    MyTicketsBuzzfeedViewModel_ _result = _this.spanSizeOverride(spanSizeOverride);
    return _result;
  }
}
