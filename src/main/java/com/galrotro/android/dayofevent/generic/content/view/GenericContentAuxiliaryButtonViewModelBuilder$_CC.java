package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static bridges that route each inherited builder default to the matching method on the passed
 * instance, returning the shared parent type.
 */
public final class GenericContentAuxiliaryButtonViewModelBuilder$_CC {
  /**
   * Each bridge simply delegates to the instance, so any behaviour lives in the model's own
   * override.
   */
  public static GenericContentActionViewModel_ $default$contentContext(GenericContentAuxiliaryButtonViewModelBuilder _this,
      GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this, long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this, long id1,
      long id2) {
    return _this.id(id1, id2);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this,
      CharSequence key) {
    return _this.id(key);}

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this,
      CharSequence key1, long id1) {
    return _this.id(key1, id1);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this,
      CharSequence key, CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentAuxiliaryButtonViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$listener(GenericContentAuxiliaryButtonViewModelBuilder _this,
      GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(GenericContentAuxiliaryButtonViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return _this.spanSizeOverride(spanSizeCallback);
  }
}
