/*
 * Wraps one GenericContent.Item.ItemGeneric in an Epoxy model that builds a
 * GenericContentLabelView in code and pushes the item into it with setData. The data setter, the
 * id overloads and the listener registrations store state and return this, so calls chain with the
 * concrete type, and each setter that changes model state calls onMutation first. On a rebind
 * against an earlier model of the same class, the item is pushed again only if it changed. After
 * each bind hook the bound listener fires and the view's onChanged runs. equals and hashCode cover
 * the item and whether each listener is set.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentLabelViewModel_ extends EpoxyModel<GenericContentLabelView>
        implements GeneratedModel<GenericContentLabelView>, GenericContentLabelViewModelBuilder {
    private OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> boundListener;

    private OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> unboundListener;

    private OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> visibilityStateChangedListener;

    private OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> visibilityChangedListener;

    /**
     * One bit per settable attribute; bit 0 records that data was assigned, and reset clears it
     * again.
     */
    private final BitSet assignedAttributes = new BitSet(1);

    /**
     * The item handed to the view; it is null until data is called and again after reset, and in
     * that case setData receives null.
     */
    private GenericContent.Item.ItemGeneric data;

    @Override
    public GenericContentLabelView buildView(ViewGroup parent) {
        GenericContentLabelView view = new GenericContentLabelView(parent.getContext());
        // Width fills the parent and height wraps the content, so each label spans the row and
        // grows only as tall as what it shows.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(
            final GenericContentLabelView object
    ) {
        super.bind(object);
        object.setData(data);
    }

    @Override
    public void bind(
            final GenericContentLabelView object,
            EpoxyModel previousModel
    ) {
        // A previous model of another class, or null, has no comparable item, so this falls back
        // to the full bind, which always sets the data.
        if (!(previousModel instanceof GenericContentLabelViewModel_)) {
            bind(object);
            return;
        }
        GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: the item is pushed only when it differs from the previous model's,
        // so two null items or two equal items skip setData and leave the view untouched.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder,
            final GenericContentLabelView object,
            final int position
    ) {
    }

    @Override
    public void handlePostBind(
            final GenericContentLabelView object, int position
    ) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // onChanged runs after the bound listener on every pass, including binds where the
        // diff-aware path skipped setData.
        object.onChanged();
    }

    @Override
    public GenericContentLabelViewModel_ onBind(OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener
    ) {
        // onMutation is called before the field changes so the base EpoxyModel can check the
        // change; every setter here keeps this order.
        onMutation();
        boundListener = listener;
        return this;
    }

    @Override
    public void unbind(
            GenericContentLabelView object
    ) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public GenericContentLabelViewModel_ onUnbind(OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
        onMutation();
        unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            final GenericContentLabelView object
    ) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The registered listener hears the new state before the base class handles it.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GenericContentLabelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
        onMutation();
        visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            final GenericContentLabelView object
    ) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GenericContentLabelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
        onMutation();
        visibilityChangedListener = listener;
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ data(GenericContent.Item.ItemGeneric data) {
        // Marks data as assigned before the mutation check and the store.
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public GenericContent.Item.ItemGeneric data() {
        return data;
    }

    /**
     * Each id overload hands the key to the base EpoxyModel and returns this typed as this class,
     * so a chain can still reach the data setter.
     */
    @Override
    public GenericContentLabelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ layout(int layoutRes) {
        // The view is built in buildView, so a layout resource has nothing to inflate and is
        // rejected.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GenericContentLabelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GenericContentLabelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GenericContentLabelViewModel_ reset() {
        // Returns the model to its unset state: listeners and data become null and the assigned
        // bits are cleared, then the base reset handles its own fields.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        assignedAttributes.clear();
        data = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericContentLabelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) o;
        // Listeners count only by whether they are set, so replacing one listener with another
        // leaves two models equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0 and the item adds its own hash, so equal
        // models hash alike.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (unboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (data != null ? data.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "GenericContentLabelViewModel_{" +
                "data_ItemGeneric=" + data +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full span count, e.g. 3 in a three-column grid, so the item fills a
        // whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
