/*
 * Declares the chained setter contract for a full-width row button model, where every setter
 * returns this builder type so calls can be strung together. The id and spanSizeOverride overloads
 * are taken from GenericContentActionViewModel_ and only narrow their return type. The bind,
 * unbind and visibility hooks are typed to GenericContentRowButtonViewModel_ and
 * GenericContentRowButtonView, so callbacks receive the concrete model and view.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

@SuppressWarnings("unused")
@EpoxyBuildScope
public interface GenericContentRowButtonViewModelBuilder
    extends GenericContentActionViewModel_ {
  /**
   * Each id overload only narrows the return type. The numbers or keys given still become the
   * model id through EpoxyModel.
   */
  @Override
  GenericContentRowButtonViewModelBuilder id(long id);

  @Override
  GenericContentRowButtonViewModelBuilder id(Number... ids);

  @Override
  GenericContentRowButtonViewModelBuilder id(long id1, long id2);

  @Override
  GenericContentRowButtonViewModelBuilder id(CharSequence key);

  @Override
  GenericContentRowButtonViewModelBuilder id(CharSequence key1,
      CharSequence... key2);

  @Override
  GenericContentRowButtonViewModelBuilder id(CharSequence key, long id);

  @Override
  GenericContentRowButtonViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * data, listener and contentContext are the three attributes the model pushes onto its view when
   * bound.
   */
  GenericContentRowButtonViewModelBuilder data(GenericContent.Item.ItemAction data);

  GenericContentRowButtonViewModelBuilder listener(GenericContentActionView.Listener listener);

  GenericContentRowButtonViewModelBuilder contentContext(GenericContentContext contentContext);

  /**
   * The bound callback runs after the attributes are applied and receives the model, the view and
   * its adapter position.
   */
  GenericContentRowButtonViewModelBuilder onBind(
      OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener);

  GenericContentRowButtonViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener);

  GenericContentRowButtonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener);

  GenericContentRowButtonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener);
}
