/*
 * Presents a single GenericContent.Item.ItemLineItems.LineItem as a list item: the model creates a
 * GenericContentLineItemNormalView in code, gives it full width and wrapped height, and feeds it
 * the line item through setData. State set through data and the listener registrations lives in
 * fields read by the bind, equals and hashCode methods. Every setter calls onMutation before
 * writing and returns this for chaining. A diff-aware bind compares this model with the previous
 * one and calls setData only when the line item differs. The post-bind hook always ends with the
 * view's onChanged.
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

public class GenericContentLineItemNormalViewModel_ extends EpoxyModel<GenericContentLineItemNormalView>
        implements GeneratedModel<GenericContentLineItemNormalView>, GenericContentLineItemNormalViewModelBuilder {
    private OnModelBoundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> boundListener;

    private OnModelUnboundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> unboundListener;

    private OnModelVisibilityStateChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> visibilityStateChangedListener;

    private OnModelVisibilityChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> visibilityChangedListener;

    /**
     * Bit 0 tracks whether data has been assigned; the set has room for this one attribute and is
     * emptied by reset.
     */
    private final BitSet assignedAttributes = new BitSet(1);

    /**
     * Line item shown by the view; it stays null until data is called, and a null here reaches
     * setData unchanged.
     */
    private GenericContent.Item.ItemLineItems.LineItem data;

    @Override
    public GenericContentLineItemNormalView buildView(ViewGroup parent) {
        GenericContentLineItemNormalView view = new GenericContentLineItemNormalView(parent.getContext());
        // MATCH_PARENT width lets the row stretch across the list, while WRAP_CONTENT height sizes
        // it to the view's own content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(
            final GenericContentLineItemNormalView object
    ) {
        // Full bind: the base class binds first, then the line item is always set, whether or not
        // it changed.
        super.bind(object);
        object.setData(data);
    }

    @Override
    public void bind(
            final GenericContentLineItemNormalView object,
            EpoxyModel previousModel
    ) {
        // Only a previous model of this same class has a comparable data field; any other model,
        // or null, takes the full bind.
        if (!(previousModel instanceof GenericContentLineItemNormalViewModel_)) {
            bind(object);
            return;
        }
        GenericContentLineItemNormalViewModel_ that = (GenericContentLineItemNormalViewModel_) previousModel;
        super.bind(object);
        // setData is called only when the items differ: a null current item with a non-null
        // previous one, or items unequal by equals. Two equal line items skip the call.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder,
            final GenericContentLineItemNormalView object,
            final int position
    ) {
    }

    @Override
    public void handlePostBind(
            final GenericContentLineItemNormalView object, int position
    ) {
        // The bound listener receives the model, the view and the position before the view is told
        // to refresh with onChanged.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        object.onChanged();
    }

    @Override
    public GenericContentLineItemNormalViewModel_ onBind(OnModelBoundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener
    ) {
        // Each listener setter calls onMutation before storing, so the base model sees the change
        // before any field moves.
        onMutation();
        boundListener = listener;
        return this;
    }

    @Override
    public void unbind(
            GenericContentLineItemNormalView object
    ) {
        // The base unbind runs first, then the unbound listener, if any, is told which view was
        // released.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public GenericContentLineItemNormalViewModel_ onUnbind(OnModelUnboundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener) {
        onMutation();
        unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            final GenericContentLineItemNormalView object
    ) {
        // For both visibility callbacks the listener runs first, then the base class.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GenericContentLineItemNormalViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener) {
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
            final GenericContentLineItemNormalView object
    ) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GenericContentLineItemNormalViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener) {
        onMutation();
        visibilityChangedListener = listener;
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ data(GenericContent.Item.ItemLineItems.LineItem data) {
        // Flags the one tracked attribute, lets the base model react to the mutation, then stores
        // the line item.
        assignedAttributes.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    public GenericContent.Item.ItemLineItems.LineItem data() {
        return data;
    }

    /**
     * The id overloads only forward to the base EpoxyModel; returning this as this class keeps
     * builder chains typed.
     */
    @Override
    public GenericContentLineItemNormalViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ layout(int layoutRes) {
        // This model has no layout resource, since buildView creates the view in code; both layout
        // hooks throw instead.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GenericContentLineItemNormalViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GenericContentLineItemNormalViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GenericContentLineItemNormalViewModel_ reset() {
        // Clears every field this class adds, so a reused model carries no old listener or line
        // item, then lets the base class reset its own state.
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
        if (!(o instanceof GenericContentLineItemNormalViewModel_)) {
            return false;
        }
        // Base-class state is compared first; this class's fields are checked only if it matches.
        if (!super.equals(o)) {
            return false;
        }
        GenericContentLineItemNormalViewModel_ that = (GenericContentLineItemNormalViewModel_) o;
        // A listener matters only as present or absent; two models with different but non-null
        // listeners compare equal.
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
        // Built with the 31 multiplier from the same inputs equals uses: super's hash, a 1 or 0
        // per listener, then the line item's hash.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (unboundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (data != null ? data.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "GenericContentLineItemNormalViewModel_{" +
                "data_LineItem=" + data +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns totalSpanCount unchanged, so with a span count of 4 the item takes all 4 spans
        // and sits alone on its row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
