/*
 * An Epoxy model that builds a MyTicketsBuzzfeedPromptNormalView in code and pushes a
 * MyTicketsBuzzfeedContentPrompt and a MyTicketsEpoxyTransformer.Listener into it when bound. Each
 * setter calls onMutation() and returns this, so calls chain while the model is being built. The
 * four optional callbacks are called around bind, unbind and visibility events. A rebind against
 * an earlier model of this class applies only the properties that changed. equals and hashCode
 * compare the data by value, but compare the listener and the callbacks only by whether they are
 * null.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt;

import java.util.BitSet;

public class MyTicketsBuzzfeedPromptNormalViewModel_ extends EpoxyModel<MyTicketsBuzzfeedPromptNormalView> implements GeneratedModel<MyTicketsBuzzfeedPromptNormalView>, MyTicketsBuzzfeedPromptNormalViewModelBuilder {
    private OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Holds two bits, of which only bit 1 is touched: data() sets it and reset() clears the whole
     * set.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private MyTicketsEpoxyTransformer.Listener listener_Listener;
    private MyTicketsBuzzfeedContentPrompt data_MyTicketsBuzzfeedContentPrompt;

    public MyTicketsBuzzfeedPromptNormalViewModel_() {
        super();
        // Starts with no listener, the same value that reset() restores.
        this.listener_Listener = (MyTicketsEpoxyTransformer.Listener) null;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalView buildView(ViewGroup parent) {
        // Builds the view from the parent's context with full-width, wrap-height margin params,
        // with no XML layout; this is why layout() and getDefaultLayout() throw.
        MyTicketsBuzzfeedPromptNormalView v = new MyTicketsBuzzfeedPromptNormalView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Does nothing before binding; the work happens in bind and handlePostBind.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedPromptNormalView object,
            final int position) {
    }

    @Override
    public void bind(MyTicketsBuzzfeedPromptNormalView object) {
        super.bind(object);
        // A full bind always applies the data first and then the listener.
        object.setData(data_MyTicketsBuzzfeedContentPrompt);
        object.setListener(listener_Listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(MyTicketsBuzzfeedPromptNormalView object,
            EpoxyModel previousModel) {
        // A null or differently typed previous model fails instanceof, so the view gets a full
        // bind instead of a diff.
        if (!(previousModel instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) {
            bind(object);
            return;
        }
        MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) previousModel;
        super.bind(object);
        // Reapplies data only when it differs by equals; two null values count as unchanged, so
        // setData is skipped.
        if (data_MyTicketsBuzzfeedContentPrompt != null
                ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt)
                : that.data_MyTicketsBuzzfeedContentPrompt != null) {
            object.setData(data_MyTicketsBuzzfeedContentPrompt);
        }
        // Reapplies the listener only when one side is null and the other is not; moving from one
        // non-null listener to another non-null listener leaves the view's listener as it was.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePostBind(final MyTicketsBuzzfeedPromptNormalView object, int position) {
        // Runs the bound callback after bind has set the data and listener, then calls onChanged()
        // on the view.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        object.onChanged();
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ onBind(
            OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener) {
        // onMutation() comes before the field write so Epoxy can report a change made after the
        // model was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(MyTicketsBuzzfeedPromptNormalView object) {
        // Lets the superclass unbind first, then tells the unbound callback, if one is set.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ onUnbind(
            OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final MyTicketsBuzzfeedPromptNormalView object) {
        // The callback sees the new state before the superclass handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            final MyTicketsBuzzfeedPromptNormalView object) {
        // Passes both the percentages and the pixel sizes on to the callback unchanged, then
        // defers to the superclass.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
        // Unlike data(), this setter sets no bit in assignedAttributes_epoxyGeneratedModel.
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public MyTicketsEpoxyTransformer.Listener listener() {
        return this.listener_Listener;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ data(MyTicketsBuzzfeedContentPrompt data) {
        // Records the data attribute as assigned before calling the mutation check and storing the
        // value.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.data_MyTicketsBuzzfeedContentPrompt = data;
        return this;
    }

    public MyTicketsBuzzfeedContentPrompt data() {
        return this.data_MyTicketsBuzzfeedContentPrompt;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this as the concrete type, so
        // chaining keeps access to data() and listener().
        super.id(id);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ layout(
            int layoutRes) {
        // Always throws, because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a 3-span grid this row reports 3 and fills the width.
        return totalSpanCount;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MyTicketsBuzzfeedPromptNormalViewModel_ reset() {
        // Drops all four callbacks, the assigned bits, the listener and the data before the
        // superclass reset, leaving the model in its constructed state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        listener_Listener = (MyTicketsEpoxyTransformer.Listener) null;
        data_MyTicketsBuzzfeedContentPrompt = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another model of this exact class can be equal, and only if EpoxyModel's own equals
        // also holds.
        if (!(o instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) o;
        // Callbacks count only by presence: two models with different non-null bound callbacks
        // still compare equal.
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
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false;
        }
        // The data is the one property compared by value; null equals only null.
        if (data_MyTicketsBuzzfeedContentPrompt != null ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt) : that.data_MyTicketsBuzzfeedContentPrompt != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, so each callback or listener adds 1 if present and 0 if not; for
        // example, with base r and only a bound callback, this step gives 31*r+1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        result = 31 * result + (data_MyTicketsBuzzfeedContentPrompt != null ? data_MyTicketsBuzzfeedContentPrompt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the listener and the data, then appends the superclass string.
        return "MyTicketsBuzzfeedPromptNormalViewModel_{"
                +
                "listener_Listener="
                + listener_Listener
                +
                ", data_MyTicketsBuzzfeedContentPrompt="
                + data_MyTicketsBuzzfeedContentPrompt
                +
                "}"
                + super.toString();
    }
}
