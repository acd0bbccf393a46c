/*
 * Builds a GenericListView in code for an Epoxy RecyclerView and pushes five values into it: a
 * view model, banner data, a view-more callback, widget data and a bottom-margin flag. Chained
 * setters store each value after calling onMutation. Binding either applies every value or, when
 * the previous model is of this class, only those that differ. After each bind, handlePostBind
 * calls the bound listener and then the view's onChanged. equals and hashCode compare data fields
 * by value but listeners only by presence, and Epoxy uses them to decide whether a row must
 * rebind.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GenericListViewModel_ extends EpoxyModel<GenericListView> implements GeneratedModel<GenericListView>, GenericListViewModelBuilder {
  private OnModelBoundListener<GenericListViewModel_, GenericListView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericListViewModel_, GenericListView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private GenericListView.Companion.GenericListViewModel viewModel;

  private WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData;

  private Function0<Unit> viewMoreListener;

  private WidgetView.Companion.WidgetData widgetData;

  private boolean shouldSetBottomMargin;

  /**
   * Bits 0 to 3 mark that viewModel, bannerData, viewMoreListener and widgetData were assigned, in
   * that order. shouldSetBottomMargin sets no bit, so bit 4 stays clear. reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  public GenericListViewModel_() {
    super();
    // Matches the value reset restores, so a new model and a reset model start out the same.
    shouldSetBottomMargin = false;
  }

  @Override
  public GenericListView buildView(ViewGroup parent) {
    GenericListView v = new GenericListView(parent.getContext());
    // The view fills the parent's width and wraps its own content's height. MarginLayoutParams
    // holds margin fields, which plain LayoutParams lacks.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListView genericListView,
      final int position) {
  }

  @Override
  @SuppressWarnings({
      "unchecked"
  })
  public void bind(final GenericListView genericListView) {
    super.bind(genericListView);
    // Full bind calls every setter without checks, including for null values. A recycled view
    // therefore never keeps values from an earlier row.
    genericListView.setShouldSetBottomMargin(shouldSetBottomMargin);
    genericListView.setBannerData(bannerData);
    genericListView.setViewMoreListener(viewMoreListener);
    genericListView.setViewModel(viewModel);
    genericListView.setWidgetData(widgetData);
  }

  @Override
  @SuppressWarnings({
      "unchecked", "EqualsReplaceableByObjectsCall"
  })
  public void bind(final GenericListView genericListView, EpoxyModel previousModel) {
    // Any other model type, or a null previous model, cannot be diffed field by field, so the code
    // falls back to the full bind.
    if (!(previousModel instanceof GenericListViewModel_)) {
      bind(genericListView);
      return;
    }
    GenericListViewModel_ that = (GenericListViewModel_) previousModel;
    super.bind(genericListView);
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      genericListView.setShouldSetBottomMargin(shouldSetBottomMargin);
    }
    // This is a null-safe comparison. If both values are null, the setter is skipped. If this
    // value is null and the old one is not, setBannerData(null) runs and replaces the old banner.
    if ((bannerData != null ? !bannerData.equals(that.bannerData) : that.bannerData != null)) {
      genericListView.setBannerData(bannerData);
    }
    // Callbacks are compared only by whether they are null. Going from one non-null lambda to
    // another does not call the setter here. Going from null to non-null, or back, does.
    if ((viewMoreListener == null) != (that.viewMoreListener == null)) {
      genericListView.setViewMoreListener(viewMoreListener);
    }
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      genericListView.setViewModel(viewModel);
    }
    if ((widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null)) {
      genericListView.setWidgetData(widgetData);
    }
  }

  @Override
  public void handlePostBind(final GenericListView genericListView, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, genericListView, position);
    }

    // onChanged runs after the bound listener on every bind, whether full or partial. It always
    // sees the values set just before it.
    genericListView.onChanged();
  }

  @Override
  public GenericListViewModel_ onBind(
      OnModelBoundListener<GenericListViewModel_, GenericListView> listener) {
    // onMutation comes before the assignment so Epoxy can check the change before the field is
    // altered. The same order appears in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericListView genericListView) {
    super.unbind(genericListView);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs only after super.unbind has finished.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, genericListView);
    }
  }

  @Override
  public GenericListViewModel_ onUnbind(
      OnModelUnboundListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericListView genericListView) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener is notified before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, genericListView, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, genericListView);
  }

  @Override
  public GenericListViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericListView genericListView) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // All four measurements go to the listener unchanged, and then the base class receives the
      // same values.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, genericListView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, genericListView);
  }

  @Override
  public GenericListViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, not from a layout resource. Any path that asks for a default
    // layout fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericListViewModel_ viewModel(GenericListView.Companion.GenericListViewModel viewModel) {
    // The bit is set before onMutation, while the field itself is assigned after it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public GenericListView.Companion.GenericListViewModel viewModel() {
    return viewModel;
  }

  @Override
  public GenericListViewModel_ bannerData(WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.bannerData = bannerData;
    return this;
  }

  public WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData() {
    return bannerData;
  }

  @Override
  public GenericListViewModel_ viewMoreListener(Function0<Unit> viewMoreListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.viewMoreListener = viewMoreListener;
    return this;
  }

  public Function0<Unit> viewMoreListener() {
    return viewMoreListener;
  }

  @Override
  public GenericListViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.widgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData;
  }

  @Override
  public GenericListViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Unlike the other four setters, this one records no bit in
    // assignedAttributes_epoxyGeneratedModel.
    onMutation();
    this.shouldSetBottomMargin = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin;
  }

  @Override
  public GenericListViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericListViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericListViewModel_ layout(int layoutRes) {
    // Setting a layout resource is refused, for the same reason getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public GenericListViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width. In a 3-span grid, for example, it returns 3 whatever
    // the position or item count.
    return totalSpanCount;
  }

  /**
   * Listeners, attribute bits and data fields go back to their constructor defaults before the
   * base class resets its own state. The object can then be reused as if it were new.
   */
  @Override
  public GenericListViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewModel = null;
    bannerData = null;
    viewMoreListener = null;
    widgetData = null;
    shouldSetBottomMargin = false;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericListViewModel_)) return false;
    // The base comparison runs first, so models with different ids or other base state differ
    // before any field here is checked.
    if (!super.equals(o)) return false;
    GenericListViewModel_ that = (GenericListViewModel_) o;
    // For each of the four listeners, only presence matters. Two models with different non-null
    // bound listeners still count as equal.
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
    // Data fields use their own equals. A model whose banner, view model or widget data changed is
    // unequal, so Epoxy rebinds it.
    if ((viewModel != null ? !viewModel.equals(that.viewModel) : that.viewModel != null)) {
      return false;
    }
    if ((bannerData != null ? !bannerData.equals(that.bannerData) : that.bannerData != null)) {
      return false;
    }
    if ((viewMoreListener == null) != (that.viewMoreListener == null)) {
      return false;
    }
    if ((widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null)) {
      return false;
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener fields add only 1 or 0, which mirrors how equals compares them. Equal models
    // therefore always get equal hashes. For example, with every field null or false, the result
    // is super.hashCode() multiplied by 31 nine times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? viewModel.hashCode() : 0);
    result = 31 * result + (bannerData != null ? bannerData.hashCode() : 0);
    // viewMoreListener is hashed by presence too, just as equals and the diffing bind compare it.
    result = 31 * result + (viewMoreListener != null ? 1 : 0);
    result = 31 * result + (widgetData != null ? widgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and viewMoreListener are left out, and only the data fields and the margin
    // flag are printed before the base class's string.
    return "GenericListViewModel_{" +
        "viewModel_GenericListViewModel=" + viewModel +
        ", bannerData_BannerData=" + bannerData +
        ", widgetData_WidgetData=" + widgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The same constant is returned for every instance of this model.
    return 0;
  }
}
