package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static forwarders for the builder's default-method overrides. Each one dispatches through the
 * interface to the instance implementation, so the returned object is whatever that implementation
 * returns.
 */
public final class GenericContentRowButtonViewModelBuilder$_CC {
  /**
   * Both the single long and the varargs Number overloads exist so an exact match is picked and no
   * array is allocated for one id.
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      long id1, long id2) {
    return _this.id(id1, id2);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      CharSequence key1) {
    return _this.id(key1);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      CharSequence key1, CharSequence[] key2) {
    return _this.id(key1, key2);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentRowButtonViewModelBuilder _this,
      CharSequence key, long id) {
    return _this.id(key, id);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentRowButtonViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return _this.spanSizeOverride(spanSizeOverride);
  }

  /**
   * listener and contentContext also get forwarders here, but data does not.
   */
  public static GenericContentActionViewModel_ $default$listener(
      GenericContentRowButtonViewModelBuilder _this,
      GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentRowButtonViewModelBuilder _this,
      GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }
}
