package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static bodies for the interface's default methods; each one forwards to the instance method of
 * the same name on _this and returns its result.
 */
public final class GenericContentLabelValueViewModelBuilder$_CC {
  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentLabelValueViewModelBuilder _this, GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, long id1, long id2) {
    return _this.id(id1,id2);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, CharSequence key) {
    return _this.id(key);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, CharSequence key1, long id1) {
    return _this.id(key1,id1);
  }

  /**
   * The varargs parameter arrives as a plain array and is handed on as-is, so an empty array
   * reaches the id(CharSequence, CharSequence...) overload unchanged.
   */
  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, CharSequence key,
      CharSequence[] otherKeys) {
    return _this.id(key,otherKeys);
  }

  /**
   * An empty or mixed Number array is forwarded without checks; any handling of it is left to the
   * instance id(Number...) method.
   */
  public static GenericContentActionViewModel_ $default$id(
      GenericContentLabelValueViewModelBuilder _this, Number[] ids) {
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$listener(
      GenericContentLabelValueViewModelBuilder _this, GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentLabelValueViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return _this.spanSizeOverride(spanSizeOverride);
  }
}
