/*
 * Lists the setters an Epoxy controller may chain on a contact-support topic row model: four
 * lifecycle listeners, title, subtitle, index, background, a row listener, six id overloads and a
 * span-size override. Each returns the builder so a row is described in one chained expression.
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
import java.util.BitSet;

/**
 * Builder of the generated ContactSupportTopicItemViewModel_: every setter returns the builder, for use in an Epoxy build block.
 */
@EpoxyBuildScope
public interface ContactSupportTopicItemViewModelBuilder {
  /**
   * Lifecycle listeners receive this model together with the ContactSupportTopicItemView it is
   * bound to.
   */
  ContactSupportTopicItemViewModelBuilder onBind(OnModelBoundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener);

  ContactSupportTopicItemViewModelBuilder onUnbind(OnModelUnboundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener);

  ContactSupportTopicItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener);

  ContactSupportTopicItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener);

  ContactSupportTopicItemViewModelBuilder title(String title);

  ContactSupportTopicItemViewModelBuilder subtitle(String subtitle);

  /**
   * A primitive int, so unlike background it cannot be passed as null.
   */
  ContactSupportTopicItemViewModelBuilder index(int index);

  /**
   * A boxed Integer, so null can be passed here.
   */
  ContactSupportTopicItemViewModelBuilder background(Integer background);

  /**
   * ContactSupportTopicItemView.Listener is the row's own callback type, separate from the Epoxy
   * lifecycle listeners above.
   */
  ContactSupportTopicItemViewModelBuilder listener(ContactSupportTopicItemView.Listener listener);

  ContactSupportTopicItemViewModelBuilder id(long id);

  ContactSupportTopicItemViewModelBuilder id(Number... ids);

  ContactSupportTopicItemViewModelBuilder id(long id1, long id2);

  /**
   * Epoxy diffs rows by id, so each topic row in one build needs its own; a key plus a number, as
   * id(key, index), is one way to get distinct ids.
   */
  ContactSupportTopicItemViewModelBuilder id(CharSequence key);

  ContactSupportTopicItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ContactSupportTopicItemViewModelBuilder id(CharSequence key, long id);

  /**
   * The callback supplies the row's span count in a grid instead of the model's default.
   */
  ContactSupportTopicItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
