/*
 * Keeps no state. Each static method receives the builder first and makes one call on it with the
 * remaining arguments, returning the result typed as GenericContentActionViewModel_. No argument
 * is checked: a null builder throws NullPointerException at the call, and nulls in other positions
 * reach the builder unchanged.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static forwarders for the builder's default-method overrides. Each one dispatches through the
 * interface to the instance implementation, so the returned object is whatever that implementation
 * returns.
 */
public final class GenericContentRowButtonViewModelBuilderDefaults {
  /**
   * Both the single long and the varargs Number overloads exist so an exact match is picked and no
   * array is allocated for one id.
   */
  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      long id) {
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      Number[] ids) {
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      long id1, long id2) {
    // The two longs are forwarded in their given order.
    return builder.id(id1, id2);
  }

  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      CharSequence key1) {
    return builder.id(key1);
  }

  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      CharSequence key1, CharSequence[] key2) {
    // key2 is an array here and goes through as the varargs array itself, not wrapped in a new
    // one, so a null array arrives as null.
    return builder.id(key1, key2);
  }

  public static GenericContentActionViewModel_ id(GenericContentRowButtonViewModelBuilder builder,
      CharSequence key, long id) {
    // A key plus one long goes to the id(CharSequence, long) form as two separate arguments.
    return builder.id(key, id);
  }

  public static GenericContentActionViewModel_ spanSizeOverride(
      GenericContentRowButtonViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return builder.spanSizeOverride(spanSizeOverride);
  }

  /**
   * listener and contentContext also get forwarders here, but data does not.
   */
  public static GenericContentActionViewModel_ listener(
      GenericContentRowButtonViewModelBuilder builder,
      GenericContentActionView.Listener listener) {
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ contentContext(
      GenericContentRowButtonViewModelBuilder builder,
      GenericContentContext contentContext) {
    // contentContext is handed on unchecked, like every other argument.
    return builder.contentContext(contentContext);
  }
}
