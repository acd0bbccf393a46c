/*
 * Lists the setters an Epoxy controller may chain on a support contact method row model: four
 * lifecycle listeners, the contact method, a row listener, six id overloads and a span-size
 * override. Each returns the builder so a row is described in one chained expression.
 */
package com.galrotro.android.support.ui.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.support.platform.ContactMethod;
import java.util.BitSet;

/**
 * Builder of the generated SupportContactMethodItemViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface SupportContactMethodItemViewModelBuilder {
  /**
   * Lifecycle listeners receive this model together with the SupportContactMethodItemView it is
   * bound to.
   */
  SupportContactMethodItemViewModelBuilder onBind(OnModelBoundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener);

  SupportContactMethodItemViewModelBuilder onUnbind(OnModelUnboundListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener);

  SupportContactMethodItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener);

  SupportContactMethodItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SupportContactMethodItemViewModel_, SupportContactMethodItemView> listener);

  /**
   * ContactMethod has call, chat and email subtypes, the same ones DelegatingSupportInfoNavigator
   * opens.
   */
  SupportContactMethodItemViewModelBuilder contactMethod(ContactMethod contactMethod);

  /**
   * SupportContactMethodItemView.Listener is the row's own callback type, separate from the Epoxy
   * lifecycle listeners above.
   */
  SupportContactMethodItemViewModelBuilder listener(SupportContactMethodItemView.Listener listener);

  SupportContactMethodItemViewModelBuilder id(long id);

  SupportContactMethodItemViewModelBuilder id(Number... ids);

  SupportContactMethodItemViewModelBuilder id(long id1, long id2);

  /**
   * Epoxy diffs rows by id, so each contact method row in one build needs a distinct id, for
   * example a key per method kind.
   */
  SupportContactMethodItemViewModelBuilder id(CharSequence key);

  SupportContactMethodItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  SupportContactMethodItemViewModelBuilder id(CharSequence key, long id);

  /**
   * The callback supplies the row's span count in a grid instead of the model's default.
   */
  SupportContactMethodItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
