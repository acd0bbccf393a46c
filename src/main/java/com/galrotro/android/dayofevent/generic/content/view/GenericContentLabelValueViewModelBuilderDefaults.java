/*
 * Stores nothing. Each static method takes the builder as its first argument and calls the method
 * with the same parameter list on it, so the object's own implementation does the work and its
 * return value is passed back without conversion. A null builder throws NullPointerException at
 * that call; every other argument, null included, is handed on unchecked.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static bodies for the interface's default methods; each one forwards to the instance method of
 * the same name on builder and returns its result.
 */
public final class GenericContentLabelValueViewModelBuilderDefaults {
  public static GenericContentActionViewModel_ contentContext(
      GenericContentLabelValueViewModelBuilder builder, GenericContentContext contentContext) {
    // contentContext is forwarded as given; what it changes is up to the builder.
    return builder.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, long id) {
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, long id1, long id2) {
    // id1 and id2 are forwarded in their given order; nothing here combines them.
    return builder.id(id1,id2);
  }

  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, CharSequence key) {
    return builder.id(key);
  }

  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, CharSequence key1, long id1) {
    return builder.id(key1,id1);
  }

  /**
   * The varargs parameter arrives as a plain array and is handed on as-is, so an empty array
   * reaches the id(CharSequence, CharSequence...) overload unchanged.
   */
  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, CharSequence key,
      CharSequence[] otherKeys) {
    return builder.id(key,otherKeys);
  }

  /**
   * An empty or mixed Number array is forwarded without checks; any handling of it is left to the
   * instance id(Number...) method.
   */
  public static GenericContentActionViewModel_ id(
      GenericContentLabelValueViewModelBuilder builder, Number[] ids) {
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ listener(
      GenericContentLabelValueViewModelBuilder builder, GenericContentActionView.Listener listener) {
    // The listener, null included, goes straight through.
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ spanSizeOverride(
      GenericContentLabelValueViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The SpanSizeOverrideCallback, Epoxy's hook for a per-model span size, is forwarded as given.
    return builder.spanSizeOverride(spanSizeOverride);
  }
}
