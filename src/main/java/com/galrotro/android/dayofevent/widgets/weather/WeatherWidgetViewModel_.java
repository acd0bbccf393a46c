/*
 * Describes one weather widget row for an Epoxy list. It holds a Weather value, WidgetData and a
 * bottom-margin flag, builds a full-width WeatherWidgetView in code, and pushes the held values
 * into that view when bound. Builder-style setters store a value and return the same model for
 * chaining, calling onMutation before each change. On a rebind from a previous model of this
 * class, only the properties that differ are pushed to the view. Optional bound, unbound and
 * visibility listeners are stored and then invoked from the matching lifecycle hooks, and reset
 * returns every field to its starting value.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData;

import java.util.BitSet;

/**
 * Also implements WeatherWidgetViewModelBuilder, so each builder method returns this concrete type
 * rather than the base EpoxyModel.
 */
public class WeatherWidgetViewModel_ extends EpoxyModel<WeatherWidgetView> implements GeneratedModel<WeatherWidgetView>, WeatherWidgetViewModelBuilder {
  private OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by weather(...) and bit 1 by widgetData(...). shouldSetBottomMargin(...) sets no
   * bit, and reset clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private Weather weather_Weather;
  private WidgetData widgetData_WidgetData;
  /**
   * Starts false, and reset restores the same value, so a model reused after reset matches a new
   * one.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  @Override
  public WeatherWidgetView buildView(ViewGroup parent) {
    WeatherWidgetView view = new WeatherWidgetView(parent.getContext());
    // The width fills the parent and the height wraps the content, so the widget spans the row and
    // sizes itself vertically.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(final WeatherWidgetView object) {
    super.bind(object);
    // A full bind pushes all three values, nulls included, so a recycled view never keeps data
    // from an earlier model.
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setWeather(weather_Weather);
    object.setWidgetData(widgetData_WidgetData);
  }

  @Override
  @SuppressWarnings({ "unchecked", "EqualsWhichDoesntCheckParameterClass" })
  public void bind(final WeatherWidgetView object, EpoxyModel previousModel) {
    // A missing or different kind of previous model gives nothing to diff against, so the method
    // falls back to a full bind.
    if (!(previousModel instanceof WeatherWidgetViewModel_)) {
      bind(object);
      return;
    }
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) previousModel;
    super.bind(object);
    boolean shouldSetBottomMargin_Boolean = this.shouldSetBottomMargin_Boolean;
    // Each property is pushed only when it differs from the previous model, so unchanged values
    // cause no setter calls on the view.
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    Weather weather_Weather = this.weather_Weather;
    // This comparison is null-safe. If both values are null, nothing is pushed. If only the
    // previous model's value is non-null, setWeather(null) is called so the view drops the old
    // data.
    if (weather_Weather != null ? !weather_Weather.equals(that.weather_Weather) : that.weather_Weather != null) {
      object.setWeather(this.weather_Weather);
    }
    WidgetData widgetData_WidgetData = this.widgetData_WidgetData;
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(this.widgetData_WidgetData);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeatherWidgetView object, final int position) {
  }

  @Override
  public void handlePostBind(final WeatherWidgetView object, int position) {
    // The bound listener runs first. object.onChanged() runs after it, once every setter from bind
    // has been applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public WeatherWidgetViewModel_ onBind(
      OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    // onMutation runs before the field changes so the library can check the edit against the
    // model's current state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WeatherWidgetView object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind has finished with the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WeatherWidgetViewModel_ onUnbind(
      OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WeatherWidgetView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class handles it; the same order holds for
      // onVisibilityChanged below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WeatherWidgetViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WeatherWidgetView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WeatherWidgetViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ weather(Weather weather) {
    // The bit is marked before the value is stored. A null argument still counts as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.weather_Weather = weather;
    return this;
  }

  public Weather weather() {
    return weather_Weather;
  }

  @Override
  public WeatherWidgetViewModel_ widgetData(WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WidgetData widgetData() {
    return widgetData_WidgetData;
  }

  @Override
  public WeatherWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Unlike the other two attributes, this setter marks no bit in the BitSet.
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin_Boolean;
  }

  @Override
  public WeatherWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so any request for a layout resource is rejected.
    // getDefaultLayout rejects such requests in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
        + "views.");
  }

  @Override
  public WeatherWidgetViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public WeatherWidgetViewModel_ reset() {
    // Clears the listeners, the assigned-attribute bits and the data fields before the base reset,
    // leaving the model as if newly constructed.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.weather_Weather = null;
    this.widgetData_WidgetData = null;
    this.shouldSetBottomMargin_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WeatherWidgetViewModel_)) return false;
    if (!super.equals(o)) return false;
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null bound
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
    Weather weather_Weather = this.weather_Weather;
    if (weather_Weather != null ? !weather_Weather.equals(that.weather_Weather) : that.weather_Weather != null) {
      return false;
    }
    WidgetData widgetData_WidgetData = this.widgetData_WidgetData;
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term folds in with the usual 31 multiplier, and listeners add only 1 or 0. This keeps
    // the hash consistent with equals, which checks only whether each listener is present.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null data field adds 0. For example, two models that differ only in the flag end with
    // results one apart, 1 versus 0 in the final term.
    result = 31 * result + (weather_Weather != null ? weather_Weather.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data fields are printed; listeners are left out. The base class's text is appended
    // after the closing brace.
    return "WeatherWidgetViewModel_{"
        + "weather_Weather=" + weather_Weather
        + ", widgetData_WidgetData=" + widgetData_WidgetData
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row. In a 2-span grid it returns 2 for every position and
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
