/*
 * Describes one contact-support topic row for an Epoxy list and drives a
 * ContactSupportTopicItemView built in code. Fluent setters store title, subtitle, index,
 * background and listener, each after calling onMutation. bind later pushes those values onto the
 * view, either in full or only where they differ from a previous model. After binding,
 * handlePostBind fires the optional bound listener and then tells the view to refresh through
 * onChanged. equals and hashCode compare the same fields, but the five listeners count only as
 * present or absent.
 */
package com.galrotro.android.support.ui.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class ContactSupportTopicItemViewModel_ extends EpoxyModel<ContactSupportTopicItemView> implements GeneratedModel<ContactSupportTopicItemView>, ContactSupportTopicItemViewModelBuilder {
  /**
   * The four lifecycle listeners below are optional; each is null until its matching fluent setter
   * is called, and reset clears them again.
   */
  private OnModelBoundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only title(String) sets a bit here, bit 0; reset clears the whole set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private String title;

  private String subtitle;

  private int index;

  private Integer background;

  private ContactSupportTopicItemView.Listener listener;

  /**
   * title is not assigned here, so like the other reference fields it starts as null; index starts
   * at 0.
   */
  public ContactSupportTopicItemViewModel_() {
    super();
    this.subtitle = null;
    this.index = 0;
    this.background = null;
    this.listener = null;
  }

  @Override
  public ContactSupportTopicItemView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context: full parent width and height that
    // wraps its content.
    ContactSupportTopicItemView v = new ContactSupportTopicItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactSupportTopicItemView
      view, final int position) {
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperator"})
  public void bind(final ContactSupportTopicItemView view) {
    // Every field is pushed on a full bind, including nulls, so the view always matches this model
    // exactly.
    super.bind(view);
    view.setIndex(index);
    view.setTitle(title);
    view.setListener(listener);
    view.setSubtitle(subtitle);
    view.setBackground(background);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperator"})
  public void bind(final ContactSupportTopicItemView view, EpoxyModel previousModel) {
    // A previous model of any other type shares no state to compare against, so the view falls
    // back to a full bind.
    if (!(previousModel instanceof ContactSupportTopicItemViewModel_)) {
      bind(view);
      return;
    }
    ContactSupportTopicItemViewModel_ that = (ContactSupportTopicItemViewModel_) previousModel;
    super.bind(view);
    // Each setter runs only when its value differs from the previous model's, so unchanged fields
    // cause no view work. For example, if only the title changes from "A" to "B", only setTitle is
    // called.
    if (index != that.index) {
      view.setIndex(index);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.setTitle(title);
    }
    // The listener is compared only by whether it is null, matching equals. If both models hold
    // different non-null listeners, setListener is not called here.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      view.setSubtitle(subtitle);
    }
    // background is a boxed Integer, so equals compares values rather than references, and null
    // means no background was given.
    if (background != null ? !background.equals(that.background) : that.background != null) {
      view.setBackground(background);
    }
  }

  @Override
  public void handlePostBind(final ContactSupportTopicItemView view, int position) {
    // The bound listener sees the view after bind has set every field and before onChanged runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // onChanged runs after every bind, full or partial, and after the optional bound listener.
    view.onChanged();
  }

  @Override
  public ContactSupportTopicItemViewModel_ onBind(OnModelBoundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener) {
    // Each fluent setter calls onMutation before writing its field, so the base class's mutation
    // check covers every change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactSupportTopicItemView view) {
    // The base unbind runs before the optional unbound listener is notified.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public ContactSupportTopicItemViewModel_ onUnbind(OnModelUnboundListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ContactSupportTopicItemView
      view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The optional listener is notified before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ContactSupportTopicItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int
      visibleHeight, int visibleWidth, final ContactSupportTopicItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the visible fractions and pixel sizes through to the optional listener, then to the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ContactSupportTopicItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ContactSupportTopicItemViewModel_, ContactSupportTopicItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ title(String title) {
    // Only title marks its bit in assignedAttributes; the other setters change only their field.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ContactSupportTopicItemViewModel_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public String subtitle() {
    return subtitle;
  }

  @Override
  public ContactSupportTopicItemViewModel_ index(int index) {
    onMutation();
    this.index = index;
    return this;
  }

  public int index() {
    return index;
  }

  @Override
  public ContactSupportTopicItemViewModel_ background(Integer background) {
    // Passing null clears the background for the next bind, since null is also the default.
    onMutation();
    this.background = background;
    return this;
  }

  public Integer background() {
    return background;
  }

  @Override
  public ContactSupportTopicItemViewModel_ listener(ContactSupportTopicItemView.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ContactSupportTopicItemView.Listener listener() {
    return listener;
  }

  /**
   * Each id overload hands its arguments to the base class and returns this model, typed as
   * itself, so call chains keep working.
   */
  @Override
  public ContactSupportTopicItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be used and this call
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactSupportTopicItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ show() {
    // The show and hide overloads only delegate and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactSupportTopicItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout: this model never inflates a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout id, since getDefaultLayout always throws.
    return 0;
  }

  @Override
  public ContactSupportTopicItemViewModel_ reset() {
    // reset returns the model to its constructed state: listeners gone, no attribute bits set, all
    // fields at their defaults, then base state reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title = null;
    this.subtitle = null;
    this.index = 0;
    this.background = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality checks identity, then type, then base-class state, then every field of this class.
    if (o == this) return true;
    if (!(o instanceof ContactSupportTopicItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactSupportTopicItemViewModel_ that = (ContactSupportTopicItemViewModel_) o;
    // Listeners are compared only by presence, so two models that differ only in which non-null
    // listener they hold are equal.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with the usual multiply-by-31 step. A listener adds 1 if present and 0
    // if absent, matching equals. For example, with a base hash h and only the bound listener set,
    // the first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    // index is added as a raw int; overflow simply wraps, which is harmless for a hash.
    result = 31 * result + index;
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's fields and then appends the base class's own string.
    return "ContactSupportTopicItemViewModel_{" +
        "title_String=" + title +
        ", subtitle_String=" + subtitle +
        ", index_Int=" + index +
        ", background_Integer=" + background +
        ", listener_Listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the row always spans the whole width. For example,
    // with 3 spans it takes all 3.
    return totalSpanCount;
  }
}
