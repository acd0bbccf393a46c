package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link SelectMultiCellModel_} models.
 */
@EpoxyBuildScope
public interface SelectMultiCellModelBuilder {

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(long id);

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(long id1, long id2);

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(CharSequence key);

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(CharSequence key, long id);

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set the model id
     */
    SelectMultiCellModelBuilder id(Number... ids);

    /**
     * Set an item property
     */
    SelectMultiCellModelBuilder multiUrl(String multiUrl);

    /**
     * Set an item property
     */
    SelectMultiCellModelBuilder onMultiClick(Function1<? super String, Unit> onMultiClick);

    /**
     * Add a model binder listener.
     */
    SelectMultiCellModelBuilder onBind(OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> listener);

    /**
     * Add a model unbind listener.
     */
    SelectMultiCellModelBuilder onUnbind(OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> listener);

    /**
     * Add a model state change listener.
     */
    SelectMultiCellModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> listener);

    /**
     * Add a model visibility change listener.
     */
    SelectMultiCellModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> listener);

    /**
     * Set a size override for spans within recyclerview's span count
     */
    SelectMultiCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
