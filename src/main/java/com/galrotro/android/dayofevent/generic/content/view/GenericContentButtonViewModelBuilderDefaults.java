/*
 * Holds nothing. Each static method receives the builder first and calls the instance method with
 * the same parameter list on it, so the object's own implementation decides the outcome, and the
 * value it returns comes back as is. None of the arguments are checked: a null builder throws
 * NullPointerException at the call, and nulls in other positions are handed on.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static default-method bodies for the button builder: each one only forwards to the matching
 * instance method on the builder passed as builder.
 */
public final class GenericContentButtonViewModelBuilderDefaults {
  /**
   * Return type is the action model, not the builder, so callers get the supertype from these
   * forwards.
   */
  public static GenericContentActionViewModel_ contentContext(
      GenericContentButtonViewModelBuilder builder, GenericContentContext contentContext) {
    return builder.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      long id) {
    // A single long goes to the id(long) form directly, with no boxing into a Number array.
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      long id1, long id2) {
    // id1 and id2 are forwarded in their given order; nothing here combines them.
    return builder.id(id1, id2);
  }

  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      CharSequence key) {
    return builder.id(key);
  }

  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      CharSequence key, long id) {
    return builder.id(key, id);
  }

  /**
   * The varargs of the interface method show up here as a plain array, which is passed through
   * unchanged.
   */
  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      CharSequence key, CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ id(GenericContentButtonViewModelBuilder builder,
      Number[] ids) {
    // The Number array is passed as the varargs array itself, so an empty array reaches
    // id(Number...) still empty.
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ listener(
      GenericContentButtonViewModelBuilder builder, GenericContentActionView.Listener listener) {
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ spanSizeOverride(
      GenericContentButtonViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return builder.spanSizeOverride(spanSizeCallback);
  }
}
