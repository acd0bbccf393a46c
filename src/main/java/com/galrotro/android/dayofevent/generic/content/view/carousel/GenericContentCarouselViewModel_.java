/*
 * Describes one full-width carousel row for an Epoxy list: it builds a GenericContentCarouselView
 * in code, carries the child models the row shows, and gives that list to the view when bound. A
 * caller sets models(...) and any listeners through the chained builder methods, then adds the
 * model to an EpoxyController. addTo rejects the model if models was never called or was given
 * null. A rebind against an earlier carousel model calls setModels only when the list differs, and
 * handlePostBind calls setData on every bind after notifying the bound listener. equals and
 * hashCode use the list and whether each listener is set, so Epoxy's diffing sees a change when
 * either changes.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class GenericContentCarouselViewModel_ extends EpoxyModel<GenericContentCarouselView> implements GeneratedModel<GenericContentCarouselView>, GenericContentCarouselViewModelBuilder {
  /**
   * The four optional callbacks are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged, and reset clears them all; equals and hashCode look only at whether each
   * one is null, not at which instance it is.
   */
  private OnModelBoundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that models(...) was called, even with null; addTo checks this bit together with
   * the list itself, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Child models handed to the carousel view; null until models(...) is called, and addTo refuses
   * a null value.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public GenericContentCarouselView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than from a layout resource, which is
    // why layout() and getDefaultLayout() throw.
    GenericContentCarouselView v = new GenericContentCarouselView(parent.getContext());
    // Width matches the parent and height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Fails as soon as the model is added: models(null) sets bit 0 but still throws here because
    // of the separate null check.
    if (!assignedAttributes_epoxyGeneratedModel.get(0) || models_List == null) {
      throw new IllegalStateException("A non-null value is required for models");
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "checkkotlin:Assignment"
  })
  public void bind(GenericContentCarouselView object) {
    super.bind(object);
    object.setModels(models_List);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "checkkotlin:Assignment"
  })
  public void bind(GenericContentCarouselView object, EpoxyModel previousModel) {
    // Falls back to a full bind when the previous model is of another type; instanceof is also
    // false for null.
    if (!(previousModel instanceof GenericContentCarouselViewModel_)) {
      bind(object);
      return;
    }
    GenericContentCarouselViewModel_ that = (GenericContentCarouselViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setModels is skipped only when both lists are null or the lists are
    // equal, so an unchanged list is not set on the view again.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "checkkotlin:Assignment"
  })
  public void handlePostBind(GenericContentCarouselView object, int position) {
    // The bound listener runs first; setData is then called whether or not a listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ onBind(
      OnModelBoundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener) {
    // onMutation runs before each change; Epoxy uses it to reject changes to a model that has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentCarouselView object) {
    // The listener is notified before the base class handles the new visibility state;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentCarouselView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ models(@androidx.annotation.Nullable
      List<? extends EpoxyModel<?>> models) {
    // The bit is set before the assignment, so even a null argument counts as assigned for addTo's
    // first check.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.models_List = models;
    return this;
  }

  @androidx.annotation.Nullable
  public List<? extends EpoxyModel<?>> models() {
    return this.models_List;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel and returns this as the concrete type, so
   * builder calls can keep chaining.
   */
  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ layout(@androidx.annotation.LayoutRes int layoutRes) {
    // Views come from buildView, so no layout resource can be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ show() {
    // show and hide delegate to EpoxyModel and return this for chaining.
    super.show();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public GenericContentCarouselViewModel_ reset() {
    // Returns the model to its unset state: the listeners, the assigned bit and the list are
    // cleared before the base reset, so addTo throws again until models is called.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentCarouselViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentCarouselViewModel_ that = (GenericContentCarouselViewModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null bound
    // listeners still compare equal here.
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
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so equal models get equal hashes. For example, with no listeners and a null
    // list, the result is super.hashCode() multiplied by 31 five times, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentCarouselViewModel_{" +
        "models_List=" + models_List +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the carousel fill the whole grid row; with a spanCount of 3 it
    // takes all 3 spans.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentCarouselView object,
      final int position) {
  }
}
