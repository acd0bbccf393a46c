/*
 * Epoxy model for a KeylineView that is built in code rather than from a layout resource. It
 * carries two properties, faded and idName, plus optional bound, unbound and visibility listeners.
 * Setters call onMutation before writing a field and return this for chaining. bind pushes both
 * properties to the view, while the diffing bind pushes only those that differ from the previous
 * model. equals and hashCode compare the properties but check only whether each listener is set,
 * so replacing one listener with another does not count as a change.
 */
package com.galrotro.android.ui.widgets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;

public class KeylineViewModel_ extends GalroTroEpoxyModel<KeylineView> implements GeneratedModel<KeylineView>, KeylineViewModelBuilder {
  private OnModelBoundListener<KeylineViewModel_, KeylineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<KeylineViewModel_, KeylineView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * These are the values that reset restores: faded false and idName null.
   */
  private boolean faded_Boolean = false;
  private String idName_String = null;

  @Override
  public KeylineView buildView(ViewGroup parent) {
    KeylineView v = new KeylineView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(KeylineView object) {
    super.bind(object);
    object.setFaded(faded_Boolean);
    object.setIdName(idName_String);
  }

  @Override
  public void bind(KeylineView object, EpoxyModel previousModel) {
    // Any previous model of another type falls back to a full bind.
    if (!(previousModel instanceof KeylineViewModel_)) {
      bind(object);
      return;
    }
    KeylineViewModel_ that = (KeylineViewModel_) previousModel;
    super.bind(object);
    // Example: the previous model had faded false, and this one has faded true with the same
    // idName, so only setFaded(true) is called.
    if (faded_Boolean != that.faded_Boolean) {
      object.setFaded(faded_Boolean);
    }
    // The comparison is null-safe: two nulls count as equal, while null against non-null counts as
    // a change.
    if ((idName_String != null ? !idName_String.equals(that.idName_String) : that.idName_String != null)) {
      object.setIdName(idName_String);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, KeylineView object, int position) {
  }

  @Override
  public void handlePostBind(KeylineView object, int position) {
    // The bound listener runs after binding and receives the adapter position; the view's
    // onChanged is then called whether or not a listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public KeylineViewModel_ onBind(OnModelBoundListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(KeylineView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public KeylineViewModel_ onUnbind(OnModelUnboundListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KeylineView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the superclass handles the event, and the other visibility
      // callback below follows the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public KeylineViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, KeylineView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public KeylineViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public KeylineViewModel_ faded(boolean faded) {
    onMutation();
    this.faded_Boolean = faded;
    return this;
  }

  public boolean faded() {
    return faded_Boolean;
  }

  public KeylineViewModel_ idName(String idName) {
    onMutation();
    this.idName_String = idName;
    return this;
  }

  public String idName() {
    return idName_String;
  }

  @Override
  public KeylineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeylineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KeylineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public KeylineViewModel_ layout(int layoutRes) {
    // Layout resources are rejected here and in getDefaultLayout, because buildView constructs the
    // view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public KeylineViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public KeylineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KeylineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KeylineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public KeylineViewModel_ reset() {
    // Listeners and both properties go back to their initial values before super.reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    faded_Boolean = false;
    idName_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof KeylineViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    KeylineViewModel_ that = (KeylineViewModel_) o;
    // Listeners are compared by presence only, which matches hashCode adding 1 for each listener
    // that is set.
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
    if (faded_Boolean != that.faded_Boolean) {
      return false;
    }
    if ((idName_String != null ? !idName_String.equals(that.idName_String) : that.idName_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a 0/1 flag or the string's hash. Because equals reads
    // the same fields in the same way, equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (faded_Boolean ? 1 : 0);
    result = 31 * result + (idName_String != null ? idName_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two properties are listed, not the listeners, and the superclass text is appended
    // after them.
    return "KeylineViewModel_{" +
        "faded_Boolean=" + faded_Boolean +
        ", idName_String=" + idName_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the keyline fill the whole row in a grid; with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }
}
