/*
 * Epoxy model that builds a GalroTroApiFailureFullSpanView in code, holds a failure value and a
 * view listener, and pushes them into the view when the item is bound. Each setter calls
 * onMutation before writing its field and returns this, so calls can be chained. The full bind
 * copies both fields. The diffing bind compares against the previous model and re-sets only what
 * differs. After binding, handlePostBind runs the optional bound callback and then calls onChanged
 * on the view, so the view already holds the current failure and listener. equals and hashCode
 * compare the failure by value but every listener and callback only by whether it is set.
 */
package com.galrotro.android.epoxy.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain;

/**
 * Epoxy model for a programmatic GalroTroApiFailureFullSpanView that always fills the full grid
 * row; layout resources are rejected, so only buildView creates the view.
 */
public class GalroTroApiFailureFullSpanViewModel_ extends GalroTroEpoxyModel<GalroTroApiFailureFullSpanView> implements GeneratedModel<GalroTroApiFailureFullSpanView>, GalroTroApiFailureFullSpanViewModelBuilder {


    /**
     * The four lifecycle callbacks stay null until the matching onBind, onUnbind or visibility
     * setter is called. equals and hashCode look only at whether each one is set, never at which
     * instance it is.
     */
    private OnModelBoundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> onModelBoundListener_epoxyGeneratedModel;private OnModelUnboundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> onModelUnboundListener_epoxyGeneratedModel;private OnModelVisibilityStateChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;private OnModelVisibilityChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private GalroTroApiFailureFullSpanView.Listener listener_Listener = null;
    /**
     * The failure is compared with its own equals in both equals and the diffing bind, so
     * Failure.equals decides whether a changed failure is pushed to the view again.
     */
    private GalroTroApiFailureDomain.Failure domainFailure_Failure = null;

    @Override
    public GalroTroApiFailureFullSpanView buildView(ViewGroup parent) {
        // The view takes its context from the RecyclerView parent, because there is no layout
        // resource to inflate.
        GalroTroApiFailureFullSpanView view = new GalroTroApiFailureFullSpanView(parent.getContext());
        // MATCH_PARENT in both directions makes the view fill the whole cell it is given.
        // MarginLayoutParams lets margins be applied later.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   return view;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The item asks for every column whatever its position. For example, with spanCount 3 it
        // takes 3 columns, so nothing shares its row.
        return spanCount;
    }

    @Override
    public void bind( GalroTroApiFailureFullSpanView object) {
        super.bind(object);
        // Both fields are written on every full bind, including null values, so a recycled view
        // never keeps data from its last model.
        object.setDomainFailure(domainFailure_Failure);
        object.setListener(listener_Listener);
    }

    @Override
    public void bind( GalroTroApiFailureFullSpanView object, EpoxyModel previousModel) {
        // A previous model of another type, or a null one, gives nothing to diff against, so the
        // code falls back to a full bind.
        if (!(previousModel instanceof GalroTroApiFailureFullSpanViewModel_)) {
            bind(object);
            return;
        }
        GalroTroApiFailureFullSpanViewModel_ that = (GalroTroApiFailureFullSpanViewModel_) previousModel;
        super.bind(object);
        // This is a null-safe comparison. Two nulls skip the call, a null and a value call it, and
        // two values call it only when equals is false.
        if (domainFailure_Failure != null ? !domainFailure_Failure.equals(that.domainFailure_Failure) : that.domainFailure_Failure != null) {
            object.setDomainFailure(domainFailure_Failure);
        }
        // Only a change between set and unset triggers setListener. Replacing one non-null
        // listener with a different non-null one does not call it here.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                                 final GalroTroApiFailureFullSpanView object, final int position) {
    }

    @Override
    public void handlePostBind(final GalroTroApiFailureFullSpanView object, int position) {
        // The bound callback receives this model, the view and the adapter position, and it runs
        // before onChanged.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // onChanged runs after every bind, full or diffing, once the failure and listener are in
        // place.
        object.onChanged();
    }

    public GalroTroApiFailureFullSpanViewModel_ onBind(
            OnModelBoundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener) {
        // onMutation runs before the write, so a change to a model that Epoxy has already taken
        // into a controller is caught before the field changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind( GalroTroApiFailureFullSpanView object) {
        // The superclass unbind runs first, then the optional unbound callback gets the model and
        // view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public GalroTroApiFailureFullSpanViewModel_ onUnbind(OnModelUnboundListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener)
    {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GalroTroApiFailureFullSpanView object) {
        // The user callback sees the new visibility state before the superclass handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public GalroTroApiFailureFullSpanViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener)
    {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GalroTroApiFailureFullSpanView object) {
        // The callback is given the visible percentages and pixel sizes exactly as received, ahead
        // of the superclass.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public GalroTroApiFailureFullSpanViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GalroTroApiFailureFullSpanViewModel_, GalroTroApiFailureFullSpanView> listener)
    {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * This sets the listener handed to the view on bind. Because equality looks only at whether a
     * listener is set, swapping one listener for another does not make the model unequal.
     */
    public GalroTroApiFailureFullSpanViewModel_ listener(GalroTroApiFailureFullSpanView.Listener listener) {
        onMutation();
        this.listener_Listener = listener;
        return this;
    }

    public GalroTroApiFailureFullSpanView.Listener listener() {
        return listener_Listener;
    }

    /**
     * This stores the failure shown by the view. Changing it to an unequal value makes the model
     * unequal and leads the diffing bind to call setDomainFailure.
     */
    public GalroTroApiFailureFullSpanViewModel_ domainFailure(GalroTroApiFailureDomain.Failure domainFailure) {
        onMutation();
        this.domainFailure_Failure = domainFailure;
        return this;
    }

    public GalroTroApiFailureDomain.Failure domainFailure() {
        return domainFailure_Failure;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this model type, so chained calls keep
     * access to this class's setters.
     */
    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is always built by buildView, so choosing a layout resource is refused with an
     * exception instead of being ignored.
     */
    @Override
    public GalroTroApiFailureFullSpanViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // getDefaultLayout throws for the same reason as layout, so any path that needs a layout
        // resource fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GalroTroApiFailureFullSpanViewModel_ reset() {
        // All six fields of this class are cleared before the superclass resets its own state, so
        // the model returns to its unset values.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        listener_Listener = null;
        domainFailure_Failure = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GalroTroApiFailureFullSpanViewModel_)) return false;
        // The superclass comparison runs first, so models that differ in fields kept by EpoxyModel
        // are unequal before this class's fields are checked.
        if (!super.equals(o)) return false;
        GalroTroApiFailureFullSpanViewModel_ that = (GalroTroApiFailureFullSpanViewModel_) o;
        // Listeners are compared only by whether they are set. Two models holding different
        // non-null listeners still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
        if (domainFailure_Failure != null ? !domainFailure_Failure.equals(that.domainFailure_Failure) : that.domainFailure_Failure != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching the presence-only check in equals.
        // For example, with only the bound callback set, that step adds 1 after multiplying the
        // running result by 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        // The failure adds its own hashCode, or 0 when null, in line with its value comparison in
        // equals.
        result = 31 * result + (domainFailure_Failure != null ? domainFailure_Failure.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text shows the listener and failure followed by the superclass text. The four
        // lifecycle callbacks are not included.
        return "GalroTroApiFailureFullSpanViewModel_{" +
                "listener_Listener=" + listener_Listener +
                ", domainFailure_Failure=" + domainFailure_Failure +
                "}" + super.toString();
    }


}
