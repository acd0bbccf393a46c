/*
 * Holds the settings for one single-line barcode row in an Epoxy list and applies them to an
 * EventTicketsBarcodeSingleLineView. Builder calls store a ticket, a ticket list, a font-size cap,
 * colors and optional listeners, and each setter calls onMutation first. When the row is shown,
 * buildView creates the view and bind pushes the four values into it, or only the changed ones
 * when a previous model is given. handlePostBind then runs the bound listener and calls
 * object.onChanged(). equals and hashCode cover the four values plus whether each listener is
 * present, and list diffing relies on them to decide when a rebind is needed.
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
import java.util.List;

public class EventTicketsBarcodeSingleLineViewModel_ extends EpoxyModel<EventTicketsBarcodeSingleLineView> implements GeneratedModel<EventTicketsBarcodeSingleLineView>, EventTicketsBarcodeSingleLineViewModelBuilder {
  /**
   * The four listener fields start null, are set only through their builder methods and are
   * cleared by reset.
   */
  private OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per attribute, four in all; only colors sets its bit (index 3), and reset clears
   * every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public EventTicketsBarcodeSingleLineViewModel_() {
    super();
  }

  @Override
  public EventTicketsBarcodeSingleLineView buildView(ViewGroup parent) {
    EventTicketsBarcodeSingleLineView view = new EventTicketsBarcodeSingleLineView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final EventTicketsBarcodeSingleLineView object) {
    super.bind(object);
    object.setMaxFontSizeOverride(maxFontSizeOverride_Float);
    object.setData(data_TicketMeta);
    object.setMultiData(multiData_List);
    object.setColors(colors_Colors);
  }

  @Override
  public void bind(final EventTicketsBarcodeSingleLineView object,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeSingleLineViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) previousModel;
    super.bind(object);
    Float localMaxFontSizeOverride_Float = this.maxFontSizeOverride_Float;
    // Null-safe comparison: if the previous value was 12f and the new one is 12f, the setter is
    // skipped. If the new value is null and the previous one was 12f, the setter is called with
    // null so the override is cleared.
    if (localMaxFontSizeOverride_Float != null ? !localMaxFontSizeOverride_Float.equals(that.maxFontSizeOverride_Float) : that.maxFontSizeOverride_Float != null) {
      object.setMaxFontSizeOverride(this.maxFontSizeOverride_Float);
    }
    TicketMeta localData_TicketMeta = this.data_TicketMeta;
    if (localData_TicketMeta != null ? !localData_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null) {
      object.setData(this.data_TicketMeta);
    }
    List<TicketMeta> localMultiData_List = this.multiData_List;
    if (localMultiData_List != null ? !localMultiData_List.equals(that.multiData_List) : that.multiData_List != null) {
      object.setMultiData(this.multiData_List);
    }
    Colors localColors_Colors = this.colors_Colors;
    if (localColors_Colors != null ? !localColors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      object.setColors(this.colors_Colors);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeSingleLineView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSingleLineView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    // onMutation runs before each field change so the base model can check that a change is
    // allowed at this point.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSingleLineView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsBarcodeSingleLineView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final EventTicketsBarcodeSingleLineView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The attribute fields start null, and colors is null by default as well. bind passes them to
   * the view unchanged, null included.
   */
  private TicketMeta data_TicketMeta = null;

  public EventTicketsBarcodeSingleLineViewModel_ data(TicketMeta data) {
    onMutation();
    this.data_TicketMeta = data;
    return this;
  }

  public TicketMeta data() {
    return this.data_TicketMeta;
  }

  private List<TicketMeta> multiData_List = null;

  public EventTicketsBarcodeSingleLineViewModel_ multiData(List<TicketMeta> multiData) {
    onMutation();
    this.multiData_List = multiData;
    return this;
  }

  public List<TicketMeta> multiData() {
    return this.multiData_List;
  }

  private Float maxFontSizeOverride_Float = null;

  public EventTicketsBarcodeSingleLineViewModel_ maxFontSizeOverride(Float maxFontSizeOverride) {
    onMutation();
    this.maxFontSizeOverride_Float = maxFontSizeOverride;
    return this;
  }

  public Float maxFontSizeOverride() {
    return this.maxFontSizeOverride_Float;
  }

  private Colors colors_Colors;

  public EventTicketsBarcodeSingleLineViewModel_ colors(Colors colors) {
    // Marks colors as assigned in the bit set before storing the value.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public Colors colors() {
    return this.colors_Colors;
  }

  /**
   * Each id overload hands the value to the base model and returns this typed model so chaining
   * keeps the subclass type.
   */
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources are rejected because buildView creates the view directly; calling layout
   * always throws.
   */
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its freshly built state by clearing listeners, assigned bits and all four
   * attributes before resetting the base fields.
   */
  @Override
  public EventTicketsBarcodeSingleLineViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    data_TicketMeta = null;
    multiData_List = null;
    maxFontSizeOverride_Float = null;
    colors_Colors = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeSingleLineViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) o;
    // Listeners are compared only by whether they are set. Swapping one non-null listener for
    // another leaves the models equal, so that change alone causes no rebind.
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
    TicketMeta localData_TicketMeta = this.data_TicketMeta;
    if (localData_TicketMeta != null ? !localData_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null) {
      return false;
    }
    List<TicketMeta> localMultiData_List = this.multiData_List;
    if (localMultiData_List != null ? !localMultiData_List.equals(that.multiData_List) : that.multiData_List != null) {
      return false;
    }
    Float localMaxFontSizeOverride_Float = this.maxFontSizeOverride_Float;
    if (localMaxFontSizeOverride_Float != null ? !localMaxFontSizeOverride_Float.equals(that.maxFontSizeOverride_Float) : that.maxFontSizeOverride_Float != null) {
      return false;
    }
    Colors localColors_Colors = this.colors_Colors;
    if (localColors_Colors != null ? !localColors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_TicketMeta != null ? data_TicketMeta.hashCode() : 0);
    result = 31 * result + (multiData_List != null ? multiData_List.hashCode() : 0);
    result = 31 * result + (maxFontSizeOverride_Float != null ? maxFontSizeOverride_Float.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeSingleLineViewModel_{" +
        "data_TicketMeta=" + data_TicketMeta +
        ", multiData_List=" + multiData_List +
        ", maxFontSizeOverride_Float=" + maxFontSizeOverride_Float +
        ", colors_Colors=" + colors_Colors +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
