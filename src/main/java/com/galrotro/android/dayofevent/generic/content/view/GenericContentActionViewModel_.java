package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Epoxy's model interface for the views that implement {@link GenericContentActionView}: the setters
 * that every one of their model builders shares.
 */
public interface GenericContentActionViewModel_ {
  /**
   * Each model builder of an implementing view must offer these setters and return itself, so
   * calls chain.
   */
  GenericContentActionViewModel_ contentContext(GenericContentContext contentContext);

  GenericContentActionViewModel_ listener(GenericContentActionView.Listener listener);

  /**
   * The id overloads mirror EpoxyModel's own, so callers can set ids without knowing the concrete
   * model.
   */
  GenericContentActionViewModel_ id(long id);

  GenericContentActionViewModel_ id(long id1, long id2);

  GenericContentActionViewModel_ id(CharSequence key);

  GenericContentActionViewModel_ id(CharSequence key, long id);

  GenericContentActionViewModel_ id(CharSequence key, CharSequence... otherKeys);

  GenericContentActionViewModel_ id(Number... ids);

  GenericContentActionViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
