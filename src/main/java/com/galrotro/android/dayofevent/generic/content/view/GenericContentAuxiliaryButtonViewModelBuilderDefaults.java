/*
 * Keeps no state of its own. Every static method takes the builder as its first argument, makes a
 * single call to the same-named interface method with the remaining arguments, and hands the
 * returned GenericContentActionViewModel_ back without any check or conversion. No argument is
 * checked, so a null builder fails with a NullPointerException at that call, and null values for
 * the other parameters reach the instance method unchanged.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static bridges that route each inherited builder default to the matching method on the passed
 * instance, returning the shared parent type.
 */
public final class GenericContentAuxiliaryButtonViewModelBuilderDefaults {
  /**
   * Each bridge simply delegates to the instance, so any behaviour lives in the model's own
   * override.
   */
  public static GenericContentActionViewModel_ contentContext(GenericContentAuxiliaryButtonViewModelBuilder builder,
      GenericContentContext contentContext) {
    return builder.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder, long id) {
    return builder.id(id);
  }

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder, long id1,
      long id2) {
    return builder.id(id1, id2);
  }

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder,
      CharSequence key) {
    return builder.id(key);}

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder,
      CharSequence key1, long id1) {
    return builder.id(key1, id1);
  }

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder,
      CharSequence key, CharSequence[] otherKeys) {
    // otherKeys is already an array, so Java passes it as the varargs array itself rather than
    // wrapping it in a new one; a null array arrives as null.
    return builder.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ id(GenericContentAuxiliaryButtonViewModelBuilder builder,
      Number[] ids) {
    // The same holds for ids and the id(Number...) form.
    return builder.id(ids);
  }

  public static GenericContentActionViewModel_ listener(GenericContentAuxiliaryButtonViewModelBuilder builder,
      GenericContentActionView.Listener listener) {
    return builder.listener(listener);
  }

  public static GenericContentActionViewModel_ spanSizeOverride(GenericContentAuxiliaryButtonViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return builder.spanSizeOverride(spanSizeCallback);
  }
}
