/*
 * Declares the chained setters used to build a GenericContentAuxiliaryButtonViewModel_, each
 * returning the builder so calls can be strung together. The data, listener and contentContext
 * values are handed to the view when the model binds. The rest set the model's identity, span and
 * lifecycle callbacks.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import kotlin.Pair;

/**
 * DSL-like interface for building {@link GenericContentAuxiliaryButtonViewModel_}
 */
@EpoxyBuildScope
public interface GenericContentAuxiliaryButtonViewModelBuilder extends GenericContentActionViewModel_ {
    /**
     * Takes a pair of item actions that is passed whole to the view's setData. On rebind the view
     * gets the new pair only when it is not equal to the previous one.
     */
    GenericContentAuxiliaryButtonViewModelBuilder data(Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data);

    GenericContentAuxiliaryButtonViewModelBuilder listener(GenericContentActionView.Listener listener);

    GenericContentAuxiliaryButtonViewModelBuilder contentContext(GenericContentContext contentContext);

    /**
     * Every id overload forwards to an EpoxyModel id variant that folds its arguments into a
     * single model id. That id, not the data, is what matches a row across diffs.
     */
    GenericContentAuxiliaryButtonViewModelBuilder id(long id);

    GenericContentAuxiliaryButtonViewModelBuilder id(long id1, long id2);

    GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key);

    GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key1, long id1);

    GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable CharSequence key,
                                      @Nullable CharSequence... otherKeys);

    GenericContentAuxiliaryButtonViewModelBuilder id(@Nullable Number... ids);

    /**
     * When a callback is set, Epoxy consults it instead of getSpanSize, which otherwise gives the
     * row the full span count.
     */
    GenericContentAuxiliaryButtonViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener receives the model, the bound view and the position after the attributes are
     * set, just before the view's onChanged.
     */
    GenericContentAuxiliaryButtonViewModelBuilder onBind(
        OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

    /**
     * The listener runs after the base unbind.
     */
    GenericContentAuxiliaryButtonViewModelBuilder onUnbind(
        OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

    GenericContentAuxiliaryButtonViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);

    GenericContentAuxiliaryButtonViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener);
}
