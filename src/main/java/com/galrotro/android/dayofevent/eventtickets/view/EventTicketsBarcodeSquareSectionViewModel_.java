/*
 * Describes one full-width ticket barcode row for an Epoxy list, backed by a view built in code
 * rather than from a layout resource. Callers set a TicketMeta and Colors through chained setters,
 * and bind pushes both into the view. Rebinding against an earlier model of the same type only
 * calls the setters whose values changed. Optional bound, unbound and visibility listeners are
 * stored and fired at the matching lifecycle points. equals and hashCode cover the two values and
 * whether each listener is present, which is what Epoxy uses to tell whether a row changed.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.BitSet;

public class EventTicketsBarcodeSquareSectionViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareSectionView> implements GeneratedModel<EventTicketsBarcodeSquareSectionView>, EventTicketsBarcodeSquareSectionViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes a caller has set: bit 0 for data and bit 1 for colors. reset clears
   * it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TicketMeta data_TicketMeta;

  private Colors colors_Colors;

  @Override
  public EventTicketsBarcodeSquareSectionView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareSectionView v = new EventTicketsBarcodeSquareSectionView(parent.getContext());
    // Width fills the parent and height wraps the content. Margin-capable params let the parent
    // apply margins to this view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final EventTicketsBarcodeSquareSectionView object) {
    super.bind(object);
    object.setData(data_TicketMeta);
    object.setColors(colors_Colors);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final EventTicketsBarcodeSquareSectionView object, EpoxyModel previousModel) {
    // A null or different-typed previous model gives nothing to compare against, so every value is
    // set as on a first bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareSectionViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: both null skips the setter, and a new null after a non-null value
    // still calls setData(null) so the view is cleared.
    if ((data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null)) {
      object.setData(data_TicketMeta);
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      object.setColors(colors_Colors);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareSectionView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareSectionView object, int position) {
    // The bound listener runs first, and the view's onChanged runs last, after the bind setters
    // for this pass have already been applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelBoundListener) {
    // onMutation lets the Epoxy base class check that this model may still be changed before the
    // field is replaced. The same pattern appears in each setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareSectionView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTicketsBarcodeSquareSectionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener sees the state change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final EventTicketsBarcodeSquareSectionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ data(TicketMeta data) {
    // The attribute's bit is marked before the value is stored, so it counts as assigned even when
    // set to null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_TicketMeta = data;
    return this;
  }

  /**
   * Plain getter with no side effects, unlike data(TicketMeta), which records the assignment.
   */
  public TicketMeta data() {
    return data_TicketMeta;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public Colors colors() {
    return colors_Colors;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ layout(int layoutRes) {
    // buildView creates the view in code, so a layout resource has nothing to inflate and is
    // rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout(int): there is no layout resource behind this row.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ reset() {
    // Returns the model to its unset state by dropping listeners, assignment bits and both values
    // before the base reset. This lets the instance be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_TicketMeta = null;
    colors_Colors = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSquareSectionViewModel_)) return false;
    // The base comparison covers what EpoxyModel itself holds, such as the id, before this class's
    // own fields are checked.
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) o;
    // Listeners are compared only by presence, not identity. Two models that differ only in which
    // bound-listener instance they hold are equal, so swapping listeners alone does not count as a
    // change.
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
    if ((data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null)) {
      return false;
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching equals. For example, a model with only a bound
    // listener differs from one with none by 1 at that step, which is then multiplied by 31 on
    // each later step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_TicketMeta != null ? data_TicketMeta.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeSquareSectionViewModel_{" +
        "data_TicketMeta=" + data_TicketMeta +
        ", colors_Colors=" + colors_Colors +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 3 spans this row takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0, since getDefaultLayout cannot supply a resource id.
    return 0;
  }
}
