/*
 * Has no fields. Every static method takes the builder as its first argument and makes exactly one
 * call on it with the rest, so the result is whatever that object's own method returns. Nothing is
 * checked first: a null builder throws NullPointerException at the call, and other null arguments
 * are handed on.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static helpers that each call the matching method on the given builder and return its result
 * typed as GenericContentActionViewModel_.
 */
public final class GenericContentImageViewModelBuilderDefaults {
  /**
   * Forwards to the builder's own id(long).
   */
  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      long id) {
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      long id, long id2) {
    // Both longs are handed on in their given order; nothing here combines them.
    return builder.id(id, id2);
  }

  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      CharSequence key) {
    return builder.id(key);
  }

  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      CharSequence key, long id) {
    return builder.id(key, id);
  }

  /**
   * The varargs keys arrive as a plain array and are passed on unchanged.
   */
  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      CharSequence key, CharSequence[] otherKeys) {
    return builder.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ id(GenericContentImageViewModelBuilder builder,
      Number[] ids) {
    // The Number array becomes the varargs array of the instance call itself, not a one-element
    // wrapper.
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ spanSizeOverride(
      GenericContentImageViewModelBuilder builder, EpoxyModel.SpanSizeOverrideCallback callback) {
    // The callback, null included, reaches the builder untouched.
    return builder.spanSizeOverride(callback);
  }

  /**
   * Forwards the listener to the builder, so its own listener override is the one that runs.
   */
  public static GenericContentActionViewModel_ listener(
      GenericContentImageViewModelBuilder builder, GenericContentActionView.Listener listener) {
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ contentContext(
      GenericContentImageViewModelBuilder builder, GenericContentContext contentContext) {
    // As with the other methods, no check is made on contentContext before it is forwarded.
    return builder.contentContext(contentContext);
  }
}
