package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static helpers that each call the matching method on the given builder and return its result
 * typed as GenericContentActionViewModel_.
 */
public final class GenericContentImageViewModelBuilder$_CC {
  /**
   * Forwards to the builder's own id(long).
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      long id, long id2) {
    return _this.id(id, id2);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      CharSequence key) {
    return _this.id(key);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      CharSequence key, long id) {
    return _this.id(key, id);
  }

  /**
   * The varargs keys arrive as a plain array and are passed on unchanged.
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      CharSequence key, CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentImageViewModelBuilder _this, EpoxyModel.SpanSizeOverrideCallback callback) {
    return _this.spanSizeOverride(callback);
  }

  /**
   * Forwards the listener to the builder, so its own listener override is the one that runs.
   */
  public static GenericContentActionViewModel_ $default$listener(
      GenericContentImageViewModelBuilder _this, GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentImageViewModelBuilder _this, GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }
}
