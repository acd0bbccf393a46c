/*
 * Epoxy model that creates a CarouselItemFeaturedCardView in code and pushes a featured card, a
 * content context, an action listener and an onlyItem flag into it. Builder setters store each
 * value after calling onMutation, and return this so calls chain. On display, Epoxy calls bind;
 * when it has the model previously bound to the same view, the two-argument bind pushes only the
 * values that differ. After binding, handlePostBind notifies the bound listener and then calls
 * onChanged on the view. equals and hashCode compare the card and context by value but callbacks
 * only by presence, and this governs when diffing sees the model as changed.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class CarouselItemFeaturedCardViewModel_ extends EpoxyModel<CarouselItemFeaturedCardView> implements GeneratedModel<CarouselItemFeaturedCardView>, CarouselItemFeaturedCardViewModelBuilder {
  /**
   * The four event callbacks are set by onBind, onUnbind and the two visibility setters, cleared
   * by reset, and counted only as present or absent in equals and hashCode.
   */
  private OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The data, genericContentContext and listener setters set bits 0, 1 and 2; onlyItem sets no
   * bit, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data_FeaturedCard;

  private GenericContentContext genericContentContext_GenericContentContext;

  private GenericContentActionView.Listener listener_Listener;

  /**
   * Starts false, and reset returns it to false.
   */
  private boolean onlyItem_Boolean = false;

  @Override
  public CarouselItemFeaturedCardView buildView(ViewGroup parent) {
    // The view is built with the parent's context and sized to fill the parent in both directions,
    // since no layout resource is used.
    CarouselItemFeaturedCardView view = new CarouselItemFeaturedCardView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void bind(final CarouselItemFeaturedCardView object) {
    super.bind(object);
    // A full bind pushes all four values, nulls included, so the view never keeps state from an
    // earlier model.
    object.setData(data_FeaturedCard);
    object.setOnlyItem(onlyItem_Boolean);
    object.setListener(listener_Listener);
    object.setGenericContentContext(genericContentContext_GenericContentContext);
  }

  @Override
  public void bind(final CarouselItemFeaturedCardView object, EpoxyModel previousModel) {
    // With no comparable previous model there is nothing to diff against, so every value is
    // pushed.
    if (!(previousModel instanceof CarouselItemFeaturedCardViewModel_)) {
      bind(object);
      return;
    }
    CarouselItemFeaturedCardViewModel_ that = (CarouselItemFeaturedCardViewModel_) previousModel;
    super.bind(object);
    // The card is pushed when exactly one side is null or the two differ by equals; for example,
    // null before and a card now pushes it, while two equal cards push nothing.
    if ((data_FeaturedCard == null) != (that.data_FeaturedCard == null)) {
      object.setData(data_FeaturedCard);
    } else {
      if (data_FeaturedCard != null ? !data_FeaturedCard.equals(that.data_FeaturedCard) : that.data_FeaturedCard != null) {
        object.setData(data_FeaturedCard);
      }
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // The listener is re-pushed only when its null-ness changed, which matches how equals compares
    // it.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // The context follows the same null-then-equals test as the card.
    if ((genericContentContext_GenericContentContext == null) != (that.genericContentContext_GenericContentContext == null)) {
      object.setGenericContentContext(genericContentContext_GenericContentContext);
    } else {
      if (genericContentContext_GenericContentContext != null ? !genericContentContext_GenericContentContext.equals(that.genericContentContext_GenericContentContext) : that.genericContentContext_GenericContentContext != null) {
        object.setGenericContentContext(genericContentContext_GenericContentContext);
      }
    }
  }

  @Override
  public void handlePostBind(final CarouselItemFeaturedCardView object, int position) {
    // The bound callback receives this model, the view and its adapter position, and onChanged
    // runs afterwards on every bind, after all setters have run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ onBind(
      OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener) {
    // onMutation runs before the field changes, which lets EpoxyModel check that the model may
    // still be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemFeaturedCardView object) {
    super.unbind(object);
    // The unbind callback fires after the base unbind has completed.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ onUnbind(
      OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CarouselItemFeaturedCardView object) {
    // The callback sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemFeaturedCardView object) {
    // Forwards visible fractions and pixel sizes to the callback, then to the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Nothing needs preparing before bind for this view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemFeaturedCardView object,
      final int position) {
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ data(
      GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data) {
    // Marks bit 0 before storing the card.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_FeaturedCard = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard data() {
    return data_FeaturedCard;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ genericContentContext(
      GenericContentContext genericContentContext) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.genericContentContext_GenericContentContext = genericContentContext;
    return this;
  }

  public GenericContentContext genericContentContext() {
    return genericContentContext_GenericContentContext;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the other attribute setters, this one records no assigned bit.
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem_Boolean;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row; with 3 spans it returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a view type per model class instead of deriving one from a
    // layout id.
    return 0;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this model's own type so chaining keeps
    // the concrete setters.
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ layout(int layoutRes) {
    // Layout ids cannot apply because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ show() {
    // show, show(boolean) and hide delegate to the base model and return this type for chaining.
    super.show();
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemFeaturedCardViewModel_ reset() {
    // Clears every callback, the assigned bits and all attributes back to their field defaults,
    // then resets the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_FeaturedCard = null;
    genericContentContext_GenericContentContext = null;
    listener_Listener = null;
    onlyItem_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemFeaturedCardViewModel_)) return false;
    // Base fields such as id are compared before this model's own.
    if (!super.equals(o)) return false;
    CarouselItemFeaturedCardViewModel_ that = (CarouselItemFeaturedCardViewModel_) o;
    // Two models that both have some bound callback are equal here even if the callbacks differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The card and context need equals to match; a null equals only another null.
    if (data_FeaturedCard != null ? !data_FeaturedCard.equals(that.data_FeaturedCard) : that.data_FeaturedCard != null) {
      return false;
    }
    if (genericContentContext_GenericContentContext != null ? !genericContentContext_GenericContentContext.equals(that.genericContentContext_GenericContentContext) : that.genericContentContext_GenericContentContext != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback and the listener add 1 or 0, while the card and context add
    // their own hash, so equal models always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_FeaturedCard != null ? data_FeaturedCard.hashCode() : 0);
    result = 31 * result + (genericContentContext_GenericContentContext != null ? genericContentContext_GenericContentContext.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four event callbacks are left out of the text, and the base model's text follows the
    // braces.
    return "CarouselItemFeaturedCardViewModel_{" +
        "data_FeaturedCard=" + data_FeaturedCard +
        ", genericContentContext_GenericContentContext=" + genericContentContext_GenericContentContext +
        ", listener_Listener=" + listener_Listener +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        "}" + super.toString();
  }
}
