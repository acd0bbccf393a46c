package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static default-method bodies for the button builder: each one only forwards to the matching
 * instance method on the builder passed as _this.
 */
public final class GenericContentButtonViewModelBuilder$_CC {
  /**
   * Return type is the action model, not the builder, so callers get the supertype from these
   * forwards.
   */
  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentButtonViewModelBuilder _this, GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      long id1, long id2) {
    return _this.id(id1, id2);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      CharSequence key) {
    return _this.id(key);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      CharSequence key, long id) {
    return _this.id(key, id);
  }

  /**
   * The varargs of the interface method show up here as a plain array, which is passed through
   * unchanged.
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      CharSequence key, CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentButtonViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$listener(
      GenericContentButtonViewModelBuilder _this, GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentButtonViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return _this.spanSizeOverride(spanSizeCallback);
  }
}
